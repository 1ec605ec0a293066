/*
 * Holds one custom attribute read from XML, with a type code that decides which value field is
 * filled. parseAttributes reads the CustomAttribute styleable for the parser's current tag. It
 * keeps the last name and the last value it sees, then stores at most one TypedAttribute in the
 * map under that name with its first letter upper-cased.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.util.Xml;

import app.common.EnumHelper;
import id.solsato.diskhealth.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class TypedAttribute {
    /**
     * setValue maps this code through EnumHelper.ordinal before choosing a field, so its case
     * numbers refer to that result and not to the raw codes parseAttributes assigns.
     */
    public int type;
    public float floatValue;
    public boolean boolValue;
    public int intValue;
    public int colorValue;
    public String stringValue;

    public TypedAttribute(String name, int type, Object value) {
        this.type = type;
        setValue(value);
    }

    public TypedAttribute(TypedAttribute object, Object value) {
        this.type = object.type;
        setValue(value);
    }

    /**
     * value must be of the chosen field's boxed class, or the cast throws ClassCastException; an
     * ordinal outside 0 to 6 leaves every field unchanged.
     */
    public final void setValue(Object value) {
        switch (EnumHelper.ordinal(this.type)) {
            case 0:
                this.intValue = ((Integer) value);
                break;
            case 1:
                this.floatValue = ((Float) value);
                break;
            // Two type codes share colorValue.
            case 2:
            case 3:
                this.colorValue = (Integer) value;
                break;
            case 4:
                this.stringValue = (String) value;
                break;
            case 5:
                this.boolValue = (Boolean) value;
                break;
            case 6:
                this.floatValue = ((Float) value);
                break;
            default:
                break;
        }
    }

    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, TypedAttribute> attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.CustomAttribute);
        int n = styledAttrs.getIndexCount();
        String name = null;
        int t = 0;
        Object value = null;
        // Each recognised value attribute overwrites value and t, so when several are set, only
        // the last one read and its code are kept.
        for (int index = 0; index < n; ++index) {
            int attr = styledAttrs.getIndex(index);
            if (attr == 0) {
                name = styledAttrs.getString(attr);
                if (name != null && name.length() > 0) {
                    // Only the first character changes, so alpha becomes Alpha; an empty name
                    // stays empty.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (attr == 1) {
                value = styledAttrs.getBoolean(attr, false);
                t = 6;
            } else if (attr == 3) {
                value = styledAttrs.getColor(attr, 0);
                t = 3;
            } else if (attr == 2) {
                value = styledAttrs.getColor(attr, 0);
                t = 4;
            } else if (attr == 5) {
                value = styledAttrs.getFloat(attr, Float.NaN);
                t = 2;
            } else if (attr == 6) {
                value = styledAttrs.getInteger(attr, -1);
                t = 1;
            } else if (attr == 8) {
                value = styledAttrs.getString(attr);
                t = 5;
            } else {
                if (attr == 7)
                    value = TypedValue.applyDimension(1,
                            styledAttrs.getDimension(attr, 0),
                            context.getResources().getDisplayMetrics());
                else if (attr == 4)
                    value = styledAttrs.getDimension(attr, 0);
                else {
                    // Unrecognised indices are skipped without touching value or t.
                    continue;
                }
                // Both dimension forms share type code 7.
                t = 7;
            }
        }
        // Nothing is stored unless both a name and a value were read; an entry already under that
        // name is replaced.
        if (name != null && value != null) {
            attrs.put(name, new TypedAttribute(name, t, value));
        } styledAttrs.recycle();
    }
}
