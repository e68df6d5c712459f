package app.media;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

/** Every transition the editor can choose has a fragment shader in res/raw for the preview's renderer. */
@RunWith(RobolectricTestRunner.class)
public class TransitionShadersTest {
    @Test
    public void eachTransitionsShaderTakesWhatThePreviewSets() {
        Resources resources = ApplicationProvider.getApplicationContext().getResources();
        for (int id = -1; id < TransitionUtils.TRANSITION_NAMES.size(); id++) {
            GSTransition transition = id < 0 ? TransitionUtils.getDefaultTransition() : TransitionUtils.createTransition(id);
            String source = new Scanner(resources.openRawResource(transition.shaderResId)).useDelimiter("\\A").next();
            // render.AspectRatio binds these and its vertex shader hands over vTexCoord.
            for (String declared : new String[]{"uniform sampler2D uFrom;", "uniform sampler2D uTo;",
                    "uniform float progress;", "varying vec2 vTexCoord;", "gl_FragColor"}) {
                assertTrue(id + ": " + declared, source.contains(declared));
            }
        }
    }
}
