/*
 * Checks SlideList's timeline arithmetic on three slides: start and end times, which slide covers
 * a millisecond, the transition progress passed to a seek callback, and change detection while
 * playing. A slide's span is its own duration plus the transition after it, so the next slide
 * starts where that transition ends.
 */
package app.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The slideshow's timeline, which the editor's play and seek and the export run on. */
@RunWith(RobolectricTestRunner.class)
public class SlideListTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from the three
     * slides threeSlides adds.
     */
    private final SlideList show = new SlideList();

    @Before
    public void threeSlides() {
        // 2 s, 3 s and 2 s, with the 1 s transition after each slide but the last.
        show.slides.add(new SlideData("/a.jpg", new GSTransition(), 2000));
        show.slides.add(new SlideData("/b.jpg", new GSTransition(), 3000));
        show.slides.add(new SlideData("/c.jpg", new GSTransition(), 2000));
    }

    @Test
    public void aSlideRunsUntilTheEndOfTheTransitionAfterIt() {
        assertEquals(0, show.getSlideStartTime(0));
        // Slide 1 starts at 2000 + 1000 = 3000, slide 2 at 3000 + 3000 + 1000 = 7000, and the last
        // ends at 7000 + 2000 = 9000.
        assertEquals(3000, show.getSlideStartTime(1));
        assertEquals(7000, show.getSlideStartTime(2));
        assertEquals(3000, show.getSlideEndTime(0));
        assertEquals(9000, show.getSlideEndTime(2));
        assertEquals(0, show.indexAt(2999));
        assertEquals(1, show.indexAt(3000));
        assertEquals(2, show.indexAt(7000));
        assertEquals(2, show.indexAt(20000));
    }

    @Test
    public void theProgressRunsThroughTheTransitionOnly() {
        List<Float> progress = new ArrayList<>();
        for (int time : new int[]{1000, 2500, 6500, 8000}) {
            // seekTo takes a Kotlin function, so the Java lambda has to return Unit.
            show.seekTo(time, p -> {
                progress.add(p);
                return kotlin.Unit.INSTANCE;
            });
        }
        assertEquals(0f, progress.get(0), 0.001f);
        // At 2500 ms slide 0's body (0 to 2000) is over and its transition runs 2000 to 3000,
        // giving 500 / 1000; 6500 sits halfway through 6000 to 7000 the same way.
        assertEquals(0.5f, progress.get(1), 0.001f);
        assertEquals(0.5f, progress.get(2), 0.001f);
        // The last slide has no transition after it.
        assertEquals(0f, progress.get(3), 0.001f);
    }

    @Test
    public void theCurrentSlideChangesOnceWhenPlayCrossesIntoTheNext() {
        assertFalse(show.isSlideChanged(2900));
        assertTrue(show.isSlideChanged(3100));
        assertEquals(1, show.getCurrentIndex());
        assertFalse(show.isSlideChanged(3200));
        // Seeking back to 0 from slide 1 counts as a change as well.
        assertTrue(show.isSlideChanged(0));
        assertEquals(0, show.getCurrentIndex());
    }
}
