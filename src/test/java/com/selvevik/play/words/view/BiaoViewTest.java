/*
 * Renders BiaoView on a recording canvas and checks the arcs it draws: each part takes a share of
 * the circle by weight, followed by a one-degree white gap arc.
 */
package com.selvevik.play.words.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BiaoViewTest {
    /** Each arc drawn, as {start, sweep, alpha, colour without alpha}. */
    private static List<float[]> drawArcs(long[] parts) {
        BiaoView view = new BiaoView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 80, 80);
        view.setParts(parts);
        final List<float[]> arcs = new ArrayList<>();
        // A Canvas subclass records drawArc calls instead of drawing.
        view.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                // Shifting by 24 takes the alpha byte and the mask takes the colour; both fit
                // exactly in a float, as neither reaches 2^24.
                arcs.add(new float[]{start, sweep, paint.getColor() >>> 24, paint.getColor() & 0xFFFFFF});
            }
        });
        return arcs;
    }

    private static void assertArc(float start, float sweep, int color, float[] arc) {
        assertEquals(start, arc[0], 0.01f);
        assertEquals(sweep, arc[1], 0.01f);
        assertEquals(color >>> 24, (int) arc[2]);
        assertEquals(color & 0xFFFFFF, (int) arc[3]);
    }

    @Test
    public void drawsEachPartByWeightOfWhatTheGapsLeaveFading() {
        List<float[]> arcs = drawArcs(new long[]{3, 1});
        assertEquals(4, arcs.size());
        // 360 less two gaps of 1 leaves 358 to share 3:1; alpha falls by a third per part.
        assertArc(-90f, 268.5f, 0xFF009688, arcs.get(0));
        // Each start adds the sweep before it: -90 plus 268.5 is 178.5, plus the gap 179.5, plus
        // 89.5 is 269, and the last gap ends at 270, closing the circle.
        assertArc(178.5f, 1f, 0xFFFFFFFF, arcs.get(1));
        assertArc(179.5f, 89.5f, 0xA9009688, arcs.get(2));
        assertArc(269f, 1f, 0xFFFFFFFF, arcs.get(3));
    }

    @Test
    public void drawsAnEmptyArrayAsFourQuarters() {
        List<float[]> arcs = drawArcs(new long[0]);
        // No parts still draws four equal parts with gaps, so 8 arcs; each quarter sweeps 90 less
        // the gap, 89.
        assertEquals(8, arcs.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(-90f + 90 * i, arcs.get(2 * i)[0], 0.01f);
            assertEquals(89f, arcs.get(2 * i)[1], 0.01f);
        }
    }
}
