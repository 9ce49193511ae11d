/*
 * Routes a view click to retry on the host GameEngine. Every kind value, whether zero or any
 * other, ends in that same call.
 */
package app.cosmetic.preview;

import android.view.View;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final GameEngine host;
    public final int kind;

    public RetryClickListener(GameEngine host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.host.retry();
                return;
            default:
                this.host.retry();
        }
    }
}
