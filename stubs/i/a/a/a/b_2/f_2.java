// Stand-in for the unserved tooltip ("guide view") library: the builder (title h, text b,
// dismiss type d, target g, gravity e, title size c, text size i, listener f, build a).
package i.a.a.a.b_2;

import android.app.Activity;
import android.view.View;

import i.a.a.a.c.a_2;
import i.a.a.a.c.b_2;

public class f_2 {
    final Activity activity;
    String title;
    String content;
    a_2 dismissType = a_2.anywhere;
    View target;
    b_2 gravity = b_2.auto;
    int titleSize = 16;
    int contentSize = 14;
    i.a.a.a.d.a_2 listener;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    public f_2 h(String title) { this.title = title; return this; }
    public f_2 b(String content) { this.content = content; return this; }
    public f_2 d(a_2 dismissType) { this.dismissType = dismissType; return this; }
    public f_2 g(View target) { this.target = target; return this; }
    public f_2 e(b_2 gravity) { this.gravity = gravity; return this; }
    public f_2 c(int titleSizeSp) { this.titleSize = titleSizeSp; return this; }
    public f_2 i(int contentSizeSp) { this.contentSize = contentSizeSp; return this; }
    public f_2 f(i.a.a.a.d.a_2 listener) { this.listener = listener; return this; }

    public Tooltip a() {
        return new Tooltip(this);
    }
}
