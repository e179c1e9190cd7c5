// Holds what appcompat keeps private for a cascading menu entry: its menu (b).
package k;

import androidx.appcompat.view.menu.MenuBuilder;

public final class e_2 {
    public final MenuBuilder b;

    public e_2(MenuBuilder b) {
        this.b = b;
    }
}
