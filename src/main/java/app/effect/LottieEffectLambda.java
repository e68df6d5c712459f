package app.effect;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.io.File;

import se.l_2;

import app.adapter.EffectAdapter;
import app.ui.Notices;
import app.util.OnLottieCancelListener;
import app.util.OnLottiePauseListener;
import app.util.OnLottieStartListener;

import he.k_2;
import i4.a_2;
import i4.d_2;
import te.h_2;

/**
 * Takes one boolean. True downloads the item's Lottie file, and false shows the failure notice and
 * rechecks the item's row.
 */
public final class LottieEffectLambda extends h_2 implements l_2 {
    public final FragmentActivity activity;

    public final EffectToolFragment fragment;

    public final int position;

    public final AnimItem item;

    @Override
    public final Object b(Object p1) {
        boolean it = (boolean) p1;
        if (it) {
            final AnimItem $item = item;
            final EffectToolFragment $fragment = fragment;
            int $position = position;
            // The remote and local file share the item name, so item snow is fetched from
            // effect_lottie/snow and saved as EffectAnim/snow under internal files.
            String urlDownload = ApiHelper.INSTANCE.urlResource() + "videomaker2023/effect_lottie/" + $item.getName();
            StringBuilder pathFile = new StringBuilder();
            File folder = new File(MyApp.Companion.getInstance().getFilesDir() + "/EffectAnim");
            if (folder.exists()) {} else {
                folder.mkdirs();
            }

            // The folder path gets a trailing separator so that appending the file name yields a
            // full path.
            pathFile.append(folder.getAbsolutePath()).append(File.separator);
            String nameFile = $item.getName();
            d_2 resource = new d_2(urlDownload, pathFile.toString(), nameFile);
            a_2 downloader = new a_2(resource);
            downloader.n = OnLottieStartListener.INSTANCE;
            downloader.o = OnLottiePauseListener.INSTANCE;
            downloader.l = OnLottieCancelListener.INSTANCE;
            // The listener gets the same item, fragment and position, so its callbacks update the
            // row that was clicked.
            downloader.d(new LottieDownloadListener($item, $fragment, $position));
        } else {
            Context context = activity;
            Notices.showDownloadFailed(context);
            // The failure path also rechecks the row so it leaves any in-progress display.
            EffectAdapter effectLottieAdapter = fragment.effectLottieAdapter;
            effectLottieAdapter.checkDownloaded(position);
        }

        return k_2.a;
    }

    public  LottieEffectLambda(FragmentActivity activity, EffectToolFragment fragment, int position, AnimItem itemAnim) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
        this.item = itemAnim;
    }
}
