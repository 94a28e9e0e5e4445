package dalvovo.ads6;

import java.util.List;

public class ClearableListHolder {
    private final List items;
    private final String packageName;

    public ClearableListHolder(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    public void clearItems() {
        PackageVerifier pv = new PackageVerifier();

        StringBuffer b = new StringBuffer();
        StringBuilder bu = new StringBuilder();
        b.append(b).append(bu);

        System.out.println(2);

        // The list is emptied only when PackageVerifier reports a mismatch; otherwise it is left
        // untouched.
        if (pv.isMismatched(packageName)) {
            items.clear();
        }
    }
}
