/*
 * Fills the accessibility node of a TextInputLayout with its text, hint, placeholder, error, max
 * length and label views, and passes both nodes and events on to the object returned by s.b(). d
 * first lets the wrapped delegate a set up the node, then overwrites the text, hint and error
 * fields from the layout's current state.
 */
package app.animators;

import A4.B_2;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import o.a0_2;

public final class TextInputAccessibilityDelegate extends R.b_2 {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void d(View view, S.d_2 nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.a;
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isTextEmpty = TextUtils.isEmpty(text);
        boolean isHintEmpty = TextUtils.isEmpty(hint);
        boolean hintCollapsed = textInputLayout.J0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = isHintEmpty ? "" : hint.toString();
        B_2 startLayout = textInputLayout.r;
        View prefixView = startLayout.r;
        // A visible prefix view (visibility 0) becomes the node's label target; otherwise the
        // CheckableImageButton t is used. Either view is passed to G.d_2.b only on API 22 or
        // higher.
        if (prefixView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(prefixView);
            if (Build.VERSION.SDK_INT >= 22) {
                G.d_2.b(prefixView, accessibilityNodeInfo);
            }
        } else {
            CheckableImageButton checkableImageButton = startLayout.t;
            if (Build.VERSION.SDK_INT >= 22) {
                G.d_2.b(checkableImageButton, accessibilityNodeInfo);
            }
        }
        // Text comes first. With no text, the hint is used, extended to "hint, placeholder" while
        // the hint is not collapsed and a placeholder exists; with neither text nor hint, the
        // placeholder alone is used. For example, empty text, hint Amount, placeholder 0.00 and no
        // collapse give "Amount, 0.00".
        if (!isTextEmpty) {
            nodeInfo.l(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.l(hintText);
            if (!hintCollapsed && placeholderText != null) {
                nodeInfo.l(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.l(placeholderText);
        }
        // On API 26 and above the hint goes in its own field, and showing-hint follows whether the
        // text is empty. Older versions fold the hint into the text as "text, hint" and set flag 4
        // instead, replacing the value chosen above.
        if (!TextUtils.isEmpty(hintText)) {
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.k(hintText);
            } else {
                nodeInfo.l(!isTextEmpty ? text + ", " + hintText : hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                accessibilityNodeInfo.setShowingHintText(isTextEmpty);
            } else {
                nodeInfo.h(4, isTextEmpty);
            }
        }
        // Max length is reported only when the text length equals counterMaxLength exactly; any
        // other length, or null text, gives -1.
        accessibilityNodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (showError) {
            // An explicit error wins; when only the counter overflows, the overflow description
            // becomes the error.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        a0_2 indicatorTextView = textInputLayout.z.y;
        if (indicatorTextView != null) {
            accessibilityNodeInfo.setLabelFor(indicatorTextView);
        }
        // The node goes to s.b().m last, after every field above is set.
        textInputLayout.s.b().m(nodeInfo);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        super.e(view, accessibilityEvent);
        this.layout.s.b().n(accessibilityEvent);
    }
}
