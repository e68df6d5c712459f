/*
 * Checks each background mode by rendering one known picture and reading single pixels: the corner
 * (0, 0) shows the background and the centre shows the picture. Robolectric's native graphics mode
 * makes decoding and drawing give real pixel values to read back.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A slide drawn on its canvas: the image fitted, on a colour, or on a blurred copy of itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideBackgroundTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A wide green picture on the default square canvas, drawn with the given background. */
    private Bitmap render(int canvas, String color) throws Exception {
        // A solid green picture of 64 by 32 is twice as wide as it is tall, so fitted into a
        // square it cannot cover the top rows, and the corner is left to the background.
        BufferedImage picture = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                picture.setRGB(x, y, 0x00ff00);
            }
        }
        // The slide is built from a file path, so the picture goes through a PNG file in the
        // rule's temporary folder.
        File file = folder.newFile();
        ImageIO.write(picture, "png", file);
        SlideData slide = new SlideData(file.getPath());
        // The test relies on these cases: canvas 0 leaves the uncovered area transparent, and
        // canvas 1 fills it with the colour, or with a blurred copy of the picture when the colour
        // is null.
        slide.getCanvasInfo().setCanvas(canvas);
        slide.getCanvasInfo().setColor(color);
        Bitmap bitmap = slide.renderBitmap();
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    @Test
    public void theBackgroundIsEmptyAColourOrTheBlurredImage() throws Exception {
        Bitmap fit = render(0, null);
        assertEquals(0, Color.alpha(fit.getPixel(0, 0)));
        assertEquals(Color.GREEN, fit.getPixel(fit.getWidth() / 2, fit.getHeight() / 2));

        Bitmap coloured = render(1, "#FF0000");
        assertEquals(Color.RED, coloured.getPixel(0, 0));
        assertEquals(Color.GREEN, coloured.getPixel(coloured.getWidth() / 2, coloured.getHeight() / 2));

        // Blurring mixes the green with nearby pixels, so the corner only has to be strongly green
        // and barely red; the hex value is the failure message.
        int blurred = render(1, null).getPixel(0, 0);
        assertTrue(Integer.toHexString(blurred), Color.green(blurred) > 200 && Color.red(blurred) < 50);
    }
}
