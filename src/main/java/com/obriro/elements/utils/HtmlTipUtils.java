/*
 * Builds the HTML tooltips for view elements and handles clicks on their links. get2TipHtml picks
 * a builder by the element's type and by which link value is set, and each builder wraps the
 * trimmed tip in a size-3 Arial font. prepareViewLink turns a viewLink into one or several
 * anchors. TipHyperlinkListener opens an activated link in the system browser through Desktop.
 */
package com.obriro.elements.utils;

import com.obriro.elements.ui.LinkDocViewElement;
import com.obriro.elements.ui.LinkSuffixViewElement;
import com.obriro.elements.ui.LinkViewElement;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.ui.Messages;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HtmlTipUtils {
    private HtmlTipUtils() {
        throw new IllegalStateException("Utility class");
    }
    public static String getTipHtml(LinkSuffixViewElement pv) {
        String fn = "Arial";
        // The suffix becomes a root-relative href, so suffix x gives href "/x".
        String sb = "<html><font size=\"3\" face=\"" + fn + "\">" +
                pv.tip().trim() + " " +
                "<a href=\"/" + pv.linkSuffix() + "\">More...</a></font></html>";
        return sb;
    }

    public static String getTipHtml(LinkDocViewElement pv) {
        StringBuilder sb = new StringBuilder();
        // html fonts: Arial, "Courier New", "Helvetica Neue", "Times New Roman"
        String fn = "Arial";
        // Unlike the suffix form, no value from the element goes into this href.
        sb.append("<html><font size=\"3\" face=\"").append(fn).append("\">")
                .append(pv.tip().trim())
                .append(" ")
                .append("<a href=\"")
                .append("\">More...</a></font></html>");
        return sb.toString();
    }

    public static String getTipHtml(LinkViewElement pv) {
        StringBuilder sb = new StringBuilder();
        String fn = "Arial";
        sb.append("<html><font size=\"3\" face=\"").append(fn).append("\">")
                .append(pv.tip().trim())
                .append(" ")
                .append(prepareViewLink(pv.viewLink()))
                .append("</font></html>");
        return sb.toString();
    }

    public static String get2TipHtml(ViewElement pv) {
        // The tests run in order: a LinkViewElement with a viewLink, then a LinkSuffixViewElement
        // with a linkSuffix, then any LinkDocViewElement, and the first match wins. An element
        // whose link is null falls through to the later tests, and only the else branch gives a
        // tip without any link.
        if (pv instanceof LinkViewElement && ((LinkViewElement) pv).viewLink() != null) {
            return getTipHtml((LinkViewElement) pv);
        } else if (pv instanceof LinkSuffixViewElement && ((LinkSuffixViewElement) pv).linkSuffix() != null) {
            return getTipHtml((LinkSuffixViewElement) pv);
        } else if (pv instanceof LinkDocViewElement) {
            return getTipHtml((LinkDocViewElement) pv);
        } else {
            StringBuilder sb = new StringBuilder();
            String fn = "Arial";
            sb.append("<html><font size=\"3\" face=\"" + fn + "\">").append(pv.tip().trim())
                    .append("</font></html>");
            return sb.toString();
        }
    }

    private static String prepareViewLink(String link) {
        // A link with spaces is read as label/URL pairs, taking tokens two at a time with the
        // label first and the URL second, so the token count must be even or the second
        // nextToken() throws.
        if (link.contains(" ")) {
            StringTokenizer st1 = new StringTokenizer(" " + link.trim() + " ", " ");
            // Properties keys the pairs by label, so a repeated label keeps only its last URL, and
            // entrySet() iterates in hash order rather than input order. For example, "A u1 B u2"
            // gives "More at:" followed by anchors labeled A and B that point to u1 and u2.
            Properties pl = new Properties();
            while (st1.hasMoreElements()) {
                pl.setProperty(st1.nextToken(), st1.nextToken());
            }
            String plink = null;
            StringBuilder sb = new StringBuilder();
            sb.append("More at:");
            Set<Map.Entry<Object, Object>> ls = pl.entrySet();
            for (Map.Entry<Object, Object> l : ls) {
                sb.append(" <a href=\"").append(l.getValue().toString()).append("\">").
                        append(l.getKey().toString()).append("</a>");
            }

            plink = sb.toString();
            return plink;
        }
        // A link without spaces becomes a single "More..." anchor to it.
        String sb = "<a href=\"" + link + "\">More...</a>";
        return sb;
    }

    public static class TipHyperlinkListener implements HyperlinkListener {

        /**
         * Called when a hypertext link is updated.
         *
         * @param e the event responsible for the update
         */
        @Override
        public void hyperlinkUpdate(HyperlinkEvent e) {
            // Only ACTIVATED events act, and without Desktop support a click does nothing.
            // getURL() is null when the href could not form a URL, and then a warning shows
            // instead of the browser opening. Failures to browse or to convert the URI are only
            // printed.
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                if (Desktop.isDesktopSupported()) {
                    try {
                        if (e.getURL() != null) {
                            Desktop.getDesktop().browse(e.getURL().toURI());
                        } else {
                            Messages.showWarningDialog("Wrong link", "Wrong path");
                        }
                    } catch (IOException | URISyntaxException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

}
