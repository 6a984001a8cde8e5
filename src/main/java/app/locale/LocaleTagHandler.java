/*
 * Html tag handler that turns list items into bulleted lines while HTML text is converted to
 * spans.
 */
package app.locale;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import kotlin.text.StringsKt;

// renders <li> items as bulleted lines
public final class LocaleTagHandler implements Html.TagHandler {
@java.lang.Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The comparison is case-sensitive, so only a lowercase li matches. For
        // <li>A</li><li>B</li> the output gains "\n• A\n\n• B\n", and a null output is left alone.
        if (StringsKt.equals(tag, "li", false)) {
            if (opening) {
                if (output != null) {
                    output.append("\n");
                }
                if (output != null) {
                    output.append("• ");
                }
            } else {
                if (output != null) {
                    output.append("\n");
                }
            }
        }
    }
}
