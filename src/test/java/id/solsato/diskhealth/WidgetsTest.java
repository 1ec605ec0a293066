/*
 * Checks widget and helper classes at xhdpi density: TypedAttribute.parseAttributes over attribute
 * sets built by Robolectric, ViewVisibilityHelper passing visibility and elevation to the views it
 * references in a ConstraintLayout, FileModelLoader with FileResource, and RotatingTextTimer
 * cycling texts on the main looper. The parse helpers build one value attribute plus an optional
 * name attribute and return what parseAttributes stored under that name. Timer and attach
 * behaviour are driven by idling the main looper through Support.idle.
 */
package id.solsato.diskhealth;

import static id.solsato.diskhealth.Support.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.loader.FileModelLoader;
import app.loader.FileResource;
import app.ui.handler.RotatingTextTimer;
import app.widget.TypedAttribute;
import app.widget.ViewVisibilityHelper;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WidgetsTest {
    final Context app = RuntimeEnvironment.getApplication();

    // The attribute parsed from a name ("alpha", or none when null) and one value attribute.
    HashMap<String, TypedAttribute> parse(String name, int attr, String value) {
        org.robolectric.android.AttributeSetBuilder xml = Robolectric.buildAttributeSet().addAttribute(attr, value);
        if (name != null) {
            xml.addAttribute(R.attr.attributeName, name);
        }
        HashMap<String, TypedAttribute> attrs = new HashMap<>();
        // Results go into a map keyed by the parsed attribute name.
        TypedAttribute.parseAttributes(app, (XmlPullParser) xml.build(), attrs);
        return attrs;
    }

    TypedAttribute parse(int attr, String value, int type) {
        // The name "alpha" is stored under "Alpha", with its first letter upper-cased.
        TypedAttribute parsed = parse("alpha", attr, value).get("Alpha");
        assertEquals(type, parsed.type);
        return parsed;
    }

    @Test
    public void parseAttributesReadsEachKindOfValue() {
        // Type codes 1 to 6 follow the order integer, float, color, color drawable, string and
        // boolean; both dimension kinds give 7.
        assertEquals(7, parse(R.attr.customIntegerValue, "7", 1).intValue);
        assertEquals(0.5f, parse(R.attr.customFloatValue, "0.5", 2).floatValue, 0f);
        // A colour without alpha is stored fully opaque, so #ff0000 becomes 0xffff0000.
        assertEquals(0xffff0000, parse(R.attr.customColorValue, "#ff0000", 3).colorValue);
        assertEquals(0xff00ff00, parse(R.attr.customColorDrawableValue, "#00ff00", 4).colorValue);
        assertEquals("text", parse(R.attr.customStringValue, "text", 5).stringValue);
        assertTrue(parse(R.attr.customBoolean, "true", 6).boolValue);
        // xhdpi: 4dp is 8 pixels, and a pixel dimension is scaled by the density once more.
        assertEquals(8f, parse(R.attr.customDimension, "4dp", 7).floatValue, 0f);
        assertEquals(16f, parse(R.attr.customPixelDimension, "4dp", 7).floatValue, 0f);
        // Without a name attribute nothing is stored.
        assertTrue(parse(null, R.attr.customIntegerValue, "7").isEmpty());
    }

    @Test
    public void visibilityHelperCopiesItsVisibilityAndElevationOnceAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout layout = new ConstraintLayout(activity, null);
        View first = new View(activity);
        View second = new View(activity);
        View third = new View(activity);
        first.setId(1);
        second.setId(2);
        third.setId(3);
        // The second view starts at translationZ 3; the helper's elevation of 2 is added to give
        // 5.
        second.setTranslationZ(3f);
        layout.addView(first);
        layout.addView(second);
        layout.addView(third);

        ViewVisibilityHelper helper = new ViewVisibilityHelper(activity) {};
        helper.init(Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "2dp").build());
        // Referenced ids and their count are set directly, so the helper needs no
        // constraint_referenced_ids attribute.
        helper.mIds = new int[] {1, 2};
        helper.mCount = 2;
        helper.setVisibility(View.INVISIBLE);
        helper.setElevation(2f);
        ViewVisibilityHelper plain = new ViewVisibilityHelper(activity) {};
        plain.mIds = new int[] {3};
        plain.mCount = 1;
        // The expected result for the third view is VISIBLE, so a helper that never went through
        // init leaves its views' visibility alone.
        plain.setVisibility(View.GONE);
        layout.addView(helper);
        layout.addView(plain);
        // Attaching the layout is what makes the helpers apply their visibility and elevation.
        activity.setContentView(layout);

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(5f, second.getTranslationZ(), 0f);
        assertEquals(View.VISIBLE, third.getVisibility());
    }

    @Test
    public void fileModelLoaderWrapsTheFile() {
        // Any file in the working directory serves, since the loader only wraps the File object.
        File file = new File("pom.xml");
        FileModelLoader loader = new FileModelLoader();
        assertTrue(loader.handles(file, null));
        // Width and height are ignored; the resource holds the same File instance.
        FileResource resource = (FileResource) loader.decode(file, 10, 10, null);
        assertSame(file, resource.get());
        assertEquals(File.class, resource.getResourceClass());
        // The resource reports a size of 1 whatever the file's length.
        assertEquals(1, resource.getSize());
        assertThrows(NullPointerException.class, () -> new FileResource(null));
    }

    @Test
    public void rotatingTextShowsOneMessageATick() {
        TextView view = new TextView(app);
        int[] counter = {0};
        // Ticks every 1000 ms over two messages; the array lets the test read how many ticks ran.
        RotatingTextTimer timer = new RotatingTextTimer(1000, view, new String[] {"a", "b"}, counter);
        timer.start();
        // The first tick runs at once, so "a" is shown well before a full second.
        idle(0.1);
        assertEquals("a", view.getText().toString());
        idle(1);
        assertEquals("b", view.getText().toString());
        idle(1);
        // After the last message the text wraps back to the first.
        assertEquals("a", view.getText().toString());
        // Three ticks ran: at start, after one second and after two.
        assertEquals(3, counter[0]);
        // Stops the timer so it posts no more ticks after the test.
        timer.cancel();
    }
}
