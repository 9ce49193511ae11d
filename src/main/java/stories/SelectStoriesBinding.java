package stories;

import android.widget.ScrollView;

import app.bridge.ComponentAdapter;

/**
 * Binding of the story picker: the root and the first two story rows.
 */
public final class SelectStoriesBinding {
    public final ScrollView root;
    public final ComponentAdapter firstRow;
    public final ComponentAdapter secondRow;

    public SelectStoriesBinding(ScrollView root, ComponentAdapter firstRow, ComponentAdapter secondRow) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }
}
