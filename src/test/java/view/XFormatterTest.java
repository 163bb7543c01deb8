package view;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.components.XAxis;

import org.junit.Test;

import java.util.Arrays;

/** XFormatter labels an x axis with the text at each x position, wrapping past the end of the list. */
public class XFormatterTest {

    @Test
    public void labelsByPosition() {
        XAxis axis = new XAxis();
        axis.setGranularity(1f);
        axis.setValueFormatter(new XFormatter(Arrays.asList("一月", "二月", "三月")));
        axis.calculate(0f, 4f);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < axis.getEntries().length; i++) {
            labels.append(axis.getFormattedLabel(i)).append(' ');
        }
        assertEquals("一月 二月 三月 一月 二月 ", labels.toString());
    }
}
