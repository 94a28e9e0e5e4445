/*
 * Abstract base that gives its subclasses one shared ListPruner field.
 */
package dalvovo.markup;

import dalvovo.expression6.ListPruner;

abstract class BaseHolder {
    protected ListPruner holder;

    public BaseHolder() {}
}
