// Stand-in for IntelliJ IDEA: com.intellij.diff.comparison.ComparisonManager.
package com.intellij.diff.comparison;

import com.intellij.diff.fragments.LineFragment;
import com.intellij.diff.fragments.LineFragmentImpl;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.progress.ProgressIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares texts line by line: a longest common subsequence of the lines (compared under the
 * policy) leaves the changed blocks, each a LineFragment.
 */
public class ComparisonManager {
    public static ComparisonManager getInstance() {
        return ApplicationManager.getApplication().getService(ComparisonManager.class);
    }

    public List<LineFragment> compareLines(CharSequence text1, CharSequence text2, ComparisonPolicy policy,
                                           ProgressIndicator indicator) {
        Lines a = new Lines(text1.toString());
        Lines b = new Lines(text2.toString());
        String[] ka = a.keys(policy);
        String[] kb = b.keys(policy);
        int n = ka.length;
        int m = kb.length;
        // Fills a full (n+1) by (m+1) table of common-subsequence lengths, so time and memory grow
        // with the product of the two line counts, unlike the IDE's comparison, which builds no
        // such full table.
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            if (indicator != null) {
                indicator.checkCanceled();
            }
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = ka[i].equals(kb[j]) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<LineFragment> fragments = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && ka[i].equals(kb[j])) {
                i++;
                j++;
                continue;
            }
            int si = i;
            int sj = j;
            while ((i < n || j < m) && !(i < n && j < m && ka[i].equals(kb[j]))) {
                if (j >= m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1])) {
                    i++;
                } else {
                    j++;
                }
            }
            fragments.add(new LineFragmentImpl(si, i, sj, j, a.start(si), a.end(si, i), b.start(sj), b.end(sj, j)));
        }
        return fragments;
    }

    /** The lines of a text and where each starts. */
    private static final class Lines {
        private final String text;
        private final List<Integer> starts = new ArrayList<>();

        Lines(String text) {
            this.text = text;
            starts.add(0);
            for (int k = 0; k < text.length(); k++) {
                if (text.charAt(k) == '\n') {
                    starts.add(k + 1);
                }
            }
        }

        int count() {
            return starts.size();
        }

        String line(int k) {
            int s = starts.get(k);
            int e = k + 1 < count() ? starts.get(k + 1) - 1 : text.length();
            return text.substring(s, e);
        }

        String[] keys(ComparisonPolicy policy) {
            String[] keys = new String[count()];
            for (int k = 0; k < keys.length; k++) {
                String l = line(k);
                keys[k] = switch (policy) {
                    case DEFAULT -> l;
                    case TRIM_WHITESPACES -> l.strip();
                    case IGNORE_WHITESPACES -> l.replaceAll("\\s+", "");
                };
            }
            return keys;
        }

        /** The offset where line k starts (the text's end for k past the last line). */
        int start(int k) {
            return k < count() ? starts.get(k) : text.length();
        }

        /** The end of lines [from, to): the start of line to, or the text's end; from's start when empty. */
        int end(int from, int to) {
            if (to <= from) {
                return start(from);
            }
            return to < count() ? starts.get(to) : text.length();
        }
    }
}
