/*
 * Renders a TextStickerData into a Bitmap in one of two forms. createStickerText decodes the
 * template image from app assets and lays the text out with StaticLayout inside the template's
 * maximum text width. On API 23 and up it lowers the text size until the layout fits the maximum
 * height. It then draws an optional background fill, the filled text and an optional stroke pass,
 * and pastes the result onto a copy of the template at the template's relative centre.
 * createTextBitmap skips the template and sizes its bitmap from the widest line. Both rely on the
 * shared helpers for alignment mapping, line measuring and typeface loading, and take the Context
 * from MyApp.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.model.TextTemplateInfo;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class StickerTextRenderer {
    // -----------------------------------------------------------------------
    // createStickerText  (background + stroke + text, fitted to the template and drawn over its image)
    // -----------------------------------------------------------------------
    public static final Bitmap createStickerText(TextStickerData textStickerData) {
        Bitmap decodedBitmap;
        // A null sticker or a sticker without template info yields null, so no asset is opened and
        // no paint is built.
        if ((textStickerData != null ? textStickerData.getTextTemplateInfo() : null) == null) {
            return null;
        }
        AssetManager assets = MyApp.Companion.getAppContext().getAssets();
        TextTemplateInfo templateInfo = textStickerData.getTextTemplateInfo();
        String path = templateInfo.getPath();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(StringsKt.replace(path, "file:///android_asset/", "", false));
            decodedBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (IOException e) {
            // An IOException while opening or decoding leaves the template bitmap null instead of
            // ending the call, and the stream is still closed.
            decodedBitmap = null;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Any other Throwable is rethrown once the stream has been closed, so every exit path
            // closes the stream.
            throw throwable;
        }
        Bitmap templateBitmap = decodedBitmap;
        TextTemplateInfo widthInfo = textStickerData.getTextTemplateInfo();
        // These two template limits bound the text bitmap: its width is always maxWidth, and
        // maxHeight is the target of the shrink loop below.
        int maxWidth = widthInfo.getMaxWidthText();
        TextTemplateInfo heightInfo = textStickerData.getTextTemplateInfo();
        int maxHeight = heightInfo.getMaxHeightText();

        // ---- core text paint ----
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textStickerData.getTextSize());
        textPaint.setColor(Color.parseColor(textStickerData.getTextColor()));
        // Opacity is scaled to a 0–255 alpha and truncated, so 0.5 gives 127. The same value is
        // used for the stroke paint so that fill and outline fade together.
        textPaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
        textPaint.setShadowLayer(
                textStickerData.getShadowWidth(),
                textStickerData.getShadowDx(),
                textStickerData.getShadowDy(),
                Color.parseColor(textStickerData.getShadowColor()));
        textPaint.setUnderlineText(textStickerData.isUnderline());
        textPaint.setTypeface(createTypeface(MyApp.Companion.getAppContext(), textStickerData));
        // Spacing is stored in hundredths and letter spacing is measured in ems, so a stored 10
        // gives 0.1 em.
        textPaint.setLetterSpacing(textStickerData.getSpacing() * 1.0f / 100.0f);

        // ---- stroke paint ----
        TextPaint textPaint2 = null;
        // A stroke paint exists only when a border colour is set. The draw steps below test it for
        // null to decide whether a second, outline-only layout is drawn.
        if (textStickerData.getBorderColor() != null) {
            textPaint2 = new TextPaint();
            textPaint2.setAntiAlias(true);
            textPaint2.setStyle(Paint.Style.STROKE);
            textPaint2.setStrokeWidth(textStickerData.getStrokeWidth() / 2);
            textPaint2.setTextSize(textStickerData.getTextSize());
            textPaint2.setColor(Color.parseColor(textStickerData.getBorderColor()));
            textPaint2.setAlpha((int) (textStickerData.getTextOpacity() * 255));
            textPaint2.setTypeface(createTypeface(MyApp.Companion.getAppContext(), textStickerData));
            textPaint2.setLetterSpacing(textStickerData.getSpacing() * 1.0f / 100.0f);
        }

        // ---- background paint ----
        Paint paint = null;
        // StaticLayout.Builder needs API 23. The shrink-to-fit loop exists only in this branch, so
        // on older versions the text keeps its requested size whatever its height.
        if (Build.VERSION.SDK_INT >= 23) {
            // The builder's setLineSpacing takes the extra pixels first and then the multiplier,
            // so lines get 0.7 px added and a multiplier of lineHeight/100 + 0.7.
            StaticLayout textLayout = StaticLayout.Builder.obtain(
                            textStickerData.getText(), 0, textStickerData.getText().length(), textPaint, maxWidth)
                    .setAlignment(toAlignment(textStickerData.getOrdinal()))
                    .setLineSpacing(0.7f, (textStickerData.getLineHeight() / 100.f) + 0.7f)
                    .build();

            // shrink the text until it fits the template's height
            while (true) {
                // Each pass lowers the text size by 3 and rebuilds the layout until its height is
                // at most maxHeight or the size cannot be lowered again while staying positive.
                if (textLayout.getHeight() <= maxHeight || textStickerData.getTextSize() - 3 <= 0) {
                    break;
                }
                // The smaller size is written back into textStickerData, so the caller's sticker
                // keeps the reduced size after this call. Tracing from 10: 7, 4, then 1, after
                // which 1 - 3 is not positive and the loop stops even if the text is still too
                // tall.
                textStickerData.setTextSize(textStickerData.getTextSize() - 3);
                textPaint.setTextSize(textStickerData.getTextSize());
                if (textPaint2 != null) textPaint2.setTextSize(textStickerData.getTextSize());
                textLayout = StaticLayout.Builder.obtain(
                                textStickerData.getText(), 0, textStickerData.getText().length(), textPaint, maxWidth)
                        .setAlignment(toAlignment(textStickerData.getOrdinal()))
                        .setLineSpacing(0.7f, (textStickerData.getLineHeight() / 100.f) + 0.7f)
                        .build();
                Log.e("hnv33434", "createBitmapStickerText: resize = " + textStickerData.getTextSize());
            }

            // The stroke layout is built only after the loop, so it uses the final shrunk size and
            // its lines break exactly like the fill layout.
            StaticLayout strokeLayout = null;
            if (textPaint2 != null) {
                strokeLayout = StaticLayout.Builder.obtain(
                                textStickerData.getText(), 0, textStickerData.getText().length(), textPaint2, maxWidth)
                        .setAlignment(toAlignment(textStickerData.getOrdinal()))
                        .setLineSpacing(0.7f, (textStickerData.getLineHeight() / 100.f) + 0.7f)
                        .build();
            }
            StaticLayout staticLayout =  textLayout;
            StaticLayout staticLayout2 =  strokeLayout;

            // The height comes from the final layout, so the bitmap can be taller than maxHeight
            // when the size floor stopped the loop first.
            Bitmap textBitmap = Bitmap.createBitmap(maxWidth, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Log.e("hnv12122", "createBitmapStickerText: maxWidthForText = " + maxWidth + "----maxHeightForText = " + maxHeight + "---- bitmap.width = " + textBitmap.getWidth() + " bitmap.height = " + textBitmap.getHeight());
            Log.e("hnv12122", "createBitmapStickerText: staticLayout.width = " + staticLayout.getWidth() + "----staticLayout.height = " + staticLayout.getHeight());

            // The background fill covers the whole text bitmap and uses its own opacity, which is
            // independent of the text opacity.
            if (textStickerData.getLabelColor() != null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(textStickerData.getLabelColor()));
                paint.setAlpha((int) (textStickerData.getLabelOpacity() * 255));
                paint.setStyle(Paint.Style.FILL);
            }

            Canvas canvas = new Canvas(textBitmap);
            // save and restore wrap the optional translate, so the canvas matrix is back to
            // identity once the layouts are drawn.
            canvas.save();
            if (paint != null) {
                canvas.drawRect(new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight()), paint);
            }
            // This shift applies only to ordinal 1 (ALIGN_NORMAL). With maxWidth 600 and a widest
            // line of 300 px, measureMaxTextWidth gives 320, so the text moves right by 140. The
            // vertical term is 0 here because the bitmap height equals the layout height.
            if (toAlignment(textStickerData.getOrdinal()) == Layout.Alignment.ALIGN_NORMAL) {
                canvas.translate(
                        ((float) (textBitmap.getWidth() - measureMaxTextWidth(textStickerData.getLines(), textPaint))) / 2.0f,
                        ((float) (textBitmap.getHeight() - staticLayout.getHeight())) / 2.0f);
            }
            staticLayout.draw(canvas);
            // The stroke layout is drawn after the fill layout, so the outline lies on top of the
            // glyph edges.
            if (staticLayout2 != null) {
                staticLayout2.draw(canvas);
            }
            canvas.restore();
            Bitmap result = textBitmap;
            if (textStickerData.getTextTemplateInfo() != null) {
                float scale = (float) 1;
                // The scale is 1, so the scaled copy has the template's own size and the composite
                // keeps the template's resolution.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(templateBitmap, (int) (templateBitmap.getWidth() * scale), (int) (templateBitmap.getHeight() * scale), false);
                TextTemplateInfo textTemplateInfo = textStickerData.getTextTemplateInfo();
                TextTemplateInfo textTemplateInfo2 = textTemplateInfo;
                Bitmap overlayBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaledBitmap.getConfig());
                Canvas canvas2 = new Canvas(overlayBitmap);
                float divisor = 2;
                // The template is drawn first at the origin with an identity matrix, and the text
                // bitmap is then drawn over it.
                canvas2.drawBitmap(scaledBitmap, new Matrix(), null);
                // centerX is measured from the left and centerY from the bottom. For a 1000×500
                // template with centre (0.5, 0.4) and a 400×100 text bitmap, x = 500 - 200 = 300
                // and y = 500 - 50 - 200 = 250, so the text centre lands 200 px above the bottom.
                canvas2.drawBitmap(result, (scaledBitmap.getWidth() * textTemplateInfo2.getCenterX()) - (result.getWidth() / divisor), (scaledBitmap.getHeight() - (result.getHeight() / divisor)) - (scaledBitmap.getHeight() * textTemplateInfo2.getCenterY()), null);
                Log.d("hnv5555", "_overlayBitmap_508: width = " + scaledBitmap.getWidth() + ", height = " + scaledBitmap.getHeight());
                result = overlayBitmap;
            }
            return result;
        } else {
            // The pre-23 constructor takes the multiplier before the extra spacing, so here 0.7 is
            // the multiplier and lineHeight/100 + 0.7 is the number of added pixels.
            StaticLayout staticLayout3 = new StaticLayout(
                    textStickerData.getText(), textPaint, maxWidth,
                    toAlignment(textStickerData.getOrdinal()), 0.7f,
                    (textStickerData.getLineHeight() / 100.f) + 0.7f, true);
            StaticLayout staticLayout4 = null;
            if (textPaint2 != null) {
                staticLayout4 = new StaticLayout(
                        textStickerData.getText(), textPaint2, maxWidth,
                        toAlignment(textStickerData.getOrdinal()), 0.7f,
                        (textStickerData.getLineHeight() / 100.f) + 0.7f, true);
            }
            // With no shrink loop in this branch, the bitmap is as tall as the text at its
            // requested size.
            Bitmap textBitmap = Bitmap.createBitmap(maxWidth, staticLayout3.getHeight(), Bitmap.Config.ARGB_8888);
            Log.e("hnv12122", "createBitmapStickerText: maxWidthForText = " + maxWidth + "----maxHeightForText = " + maxHeight + "---- bitmap.width = " + textBitmap.getWidth() + " bitmap.height = " + textBitmap.getHeight());
            Log.e("hnv12122", "createBitmapStickerText: staticLayout.width = " + staticLayout3.getWidth() + "----staticLayout.height = " + staticLayout3.getHeight());
            if (textStickerData.getLabelColor() != null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(textStickerData.getLabelColor()));
                paint.setAlpha((int) (textStickerData.getLabelOpacity() * 255));
                paint.setStyle(Paint.Style.FILL);
            }
            Canvas canvas3 = new Canvas(textBitmap);
            canvas3.save();
            if (paint != null) {
                canvas3.drawRect(new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight()), paint);
            }
            // The same ALIGN_NORMAL-only shift as above, computed from the unshrunk layout.
            if (toAlignment(textStickerData.getOrdinal()) == Layout.Alignment.ALIGN_NORMAL) {
                canvas3.translate(
                        ((float) (textBitmap.getWidth() - measureMaxTextWidth(textStickerData.getLines(), textPaint))) / 2.0f,
                        ((float) (textBitmap.getHeight() - staticLayout3.getHeight())) / 2.0f);
            }
            staticLayout3.draw(canvas3);
            if (staticLayout4 != null) {
                staticLayout4.draw(canvas3);
            }
            canvas3.restore();
            Bitmap result = textBitmap;
            if (textStickerData.getTextTemplateInfo() != null) {
                float scale = (float) 1;
                Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(templateBitmap, (int) (templateBitmap.getWidth() * scale), (int) (templateBitmap.getHeight() * scale), false);
                TextTemplateInfo textTemplateInfo3 = textStickerData.getTextTemplateInfo();
                TextTemplateInfo textTemplateInfo4 = textTemplateInfo3;
                Bitmap overlayBitmap = Bitmap.createBitmap(scaledBitmap2.getWidth(), scaledBitmap2.getHeight(), scaledBitmap2.getConfig());
                Canvas canvas4 = new Canvas(overlayBitmap);
                canvas4.drawBitmap(scaledBitmap2, new Matrix(), null);
                // This uses the same placement rule as the newer branch: the text centre sits at
                // centerX of the width from the left and at centerY of the height from the bottom.
                canvas4.drawBitmap(result,
                        (scaledBitmap2.getWidth() * textTemplateInfo4.getCenterX()) - (result.getWidth() / 2.0f),
                        (scaledBitmap2.getHeight() - (result.getHeight() / 2.0f)) - (scaledBitmap2.getHeight() * textTemplateInfo4.getCenterY()),
                        null);
                Log.d("hnv5555", "_overlayBitmap_508: width = " + scaledBitmap2.getWidth() + ", height = " + scaledBitmap2.getHeight());
                result = overlayBitmap;
            }
            return result;
        }
    }

    // -----------------------------------------------------------------------
    // createTextBitmap  (text + background + stroke, sized to the widest line)
    // -----------------------------------------------------------------------
    public static final Bitmap createTextBitmap(TextStickerData textStickerData) {
        // A null sticker is the only case that returns null. Every other field is read directly,
        // so a missing colour string will fail in Color.parseColor.
        if (textStickerData == null) return null;

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textStickerData.getTextSize());
        textPaint.setColor(Color.parseColor(textStickerData.getTextColor()));
        textPaint.setAlpha((int) (textStickerData.getTextOpacity() * 255));
        textPaint.setShadowLayer(
                textStickerData.getShadowWidth(),
                textStickerData.getShadowDx(),
                textStickerData.getShadowDy(),
                Color.parseColor(textStickerData.getShadowColor()));
        textPaint.setUnderlineText(textStickerData.isUnderline());
        textPaint.setTypeface(createTypeface(MyApp.Companion.getAppContext(), textStickerData));
        textPaint.setLetterSpacing(textStickerData.getSpacing() * 1.0f / 100.0f);

        TextPaint textPaint2 = null;
        if (textStickerData.getBorderColor() != null) {
            Log.e("hnv121212", "createBitmapStickerText: " + textStickerData.getStrokeWidth());
            textPaint2 = new TextPaint();
            textPaint2.setAntiAlias(true);
            textPaint2.setStyle(Paint.Style.STROKE);
            // The stroke width is halved before it reaches the paint, matching the stroke paint in
            // createStickerText.
            textPaint2.setStrokeWidth(textStickerData.getStrokeWidth() / 2);
            textPaint2.setTextSize(textStickerData.getTextSize());
            textPaint2.setColor(Color.parseColor(textStickerData.getBorderColor()));
            textPaint2.setAlpha((int) (textStickerData.getTextOpacity() * 255));
            textPaint2.setTypeface(createTypeface(MyApp.Companion.getAppContext(), textStickerData));
            textPaint2.setLetterSpacing(textStickerData.getSpacing() * 1.0f / 100.0f);
        }

        StaticLayout staticLayout;
        StaticLayout staticLayout2;
        if (Build.VERSION.SDK_INT >= 23) {
            // The layout width is the widest measured line plus 10, and measureMaxTextWidth
            // already adds 20. A widest line of 200 px therefore gives a 230 px layout, so lines
            // already split in getLines are not wrapped again.
            staticLayout = StaticLayout.Builder.obtain(
                            textStickerData.getText(), 0, textStickerData.getText().length(), textPaint,
                            measureMaxTextWidth(textStickerData.getLines(), textPaint) + 10)
                    .setAlignment(toAlignment(textStickerData.getOrdinal()))
                    .setLineSpacing(0.0f, (textStickerData.getLineHeight() / 100.f) + 0.7f)
                    .build();
            staticLayout2 = textPaint2 != null
                    ? StaticLayout.Builder.obtain(
                                    textStickerData.getText(), 0, textStickerData.getText().length(), textPaint2,
                                    measureMaxTextWidth(textStickerData.getLines(), textPaint2) + 10)
                            .setAlignment(toAlignment(textStickerData.getOrdinal()))
                            .setLineSpacing(0.0f, (textStickerData.getLineHeight() / 100.f) + 0.7f)
                            .build()
                    : null;
        } else {
            // Before API 23 the constructor gets a multiplier of 1.0 and lineHeight/100 + 0.7
            // added pixels, while the builder branch above adds 0 px and uses lineHeight/100 + 0.7
            // as the multiplier.
            staticLayout = new StaticLayout(
                    textStickerData.getText(), textPaint,
                    measureMaxTextWidth(textStickerData.getLines(), textPaint) + 10,
                    toAlignment(textStickerData.getOrdinal()),
                    1.0f, (textStickerData.getLineHeight() / 100.f) + 0.7f, true);
            staticLayout2 = textPaint2 != null
                    ? new StaticLayout(
                                    textStickerData.getText(), textPaint2,
                                    measureMaxTextWidth(textStickerData.getLines(), textPaint2) + 10,
                                    toAlignment(textStickerData.getOrdinal()),
                                    1.0f, (textStickerData.getLineHeight() / 100.f) + 0.7f, true)
                    : null;
        }
        StaticLayout staticLayout3 = staticLayout;
        StaticLayout staticLayout4 = staticLayout2;

        // The extract size is added only to the height, as empty space above and below the text.
        // The width is the layout width, which is the measured width plus 10.
        Bitmap bitmap = Bitmap.createBitmap(
                staticLayout3.getWidth(),
                (int) (textStickerData.getExtractSize() + staticLayout3.getHeight()),
                Bitmap.Config.ARGB_8888);
        Log.e("hnv12122", "createBitmapFromEdt: " + staticLayout3.getWidth() + "__" + measureMaxTextWidth(textStickerData.getLines(), textPaint));

        Paint paint = null;
        if (textStickerData.getLabelColor() != null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor(textStickerData.getLabelColor()));
            paint.setAlpha((int) (textStickerData.getLabelOpacity() * 255));
            paint.setStyle(Paint.Style.FILL);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        if (paint != null) {
            canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        }
        // Only ordinal 0 (ALIGN_CENTER) shifts here. The bitmap is 10 px wider than the
        // measurement, so dx is always 5. The bitmap is extractSize taller than the layout, so dy
        // is half the extract size.
        if (toAlignment(textStickerData.getOrdinal()) == Layout.Alignment.ALIGN_CENTER) {
            canvas.translate(
                    ((float) (bitmap.getWidth() - measureMaxTextWidth(textStickerData.getLines(), textPaint))) / 2.0f,
                    ((float) (bitmap.getHeight() - staticLayout3.getHeight())) / 2.0f);
        }
        staticLayout3.draw(canvas);
        if (staticLayout4 != null) {
            staticLayout4.draw(canvas);
        }
        canvas.restore();
        // The stroke layout is drawn last, so the outline sits over the filled glyphs and the
        // background.
        Log.e("hnv12122", "createBitmapStickerText:  --- width = " + bitmap.getWidth() + "---height = " + bitmap.getHeight() + "---top = " + staticLayout3.getTopPadding());
        return bitmap;
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------
    public static final Layout.Alignment toAlignment(int alignment) {
        // Ordinal 0 maps to ALIGN_CENTER, 1 to ALIGN_NORMAL, and any other value, negatives
        // included, to ALIGN_OPPOSITE.
        return alignment != 0 ? alignment != 1 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER;
    }

    /**
     * Returns the widest tight glyph bound among the lines plus a 20 px margin. Line widths of 100
     * and 140 give 160, and a null or empty list gives 20. The paint's size, typeface and letter
     * spacing must already be set, because getTextBounds measures with them.
     */
    public static final int measureMaxTextWidth(List<String> list, Paint paint) {
        int maxWidth = 0;
        if (list != null) {
            Iterator<String> iterator = list.iterator();
            maxWidth = 0;
            while (iterator.hasNext()) {
                String line = iterator.next();
                Rect rect = new Rect();
                paint.getTextBounds(line, 0, line.length(), rect);
                maxWidth = Math.max(rect.width(), maxWidth);
            }
        }
        return maxWidth + 20;
    }

    public static final Typeface createTypeface(Context context, TextStickerData textStickerData) {
        // Each call loads a fresh Typeface from assets/fonts, so a sticker with a border loads the
        // font file twice. A font name missing from assets makes createFromAsset fail.
        Typeface plain = Typeface.createFromAsset(context.getAssets(), "fonts/" + textStickerData.getFont());
        boolean bold = textStickerData.isBold();
        // The numbers are the Typeface style constants: 3 BOLD_ITALIC, 1 BOLD, 2 ITALIC and 0
        // NORMAL. Typeface.create derives the styled face from the loaded font.
        int style = (bold && textStickerData.isItalic()) ? 3 : bold ? 1 : textStickerData.isItalic() ? 2 : 0;
        Typeface styled = Typeface.create(plain, style);
        return styled;
    }
}
