/*
 * Joins the List contract for enum elements with the Node2 type.
 */
package dalvovo.enumlist;

import java.util.List;

import dalvovo.tree.Node2;

public interface EnumList<E extends Enum<E>> extends List<E>, Node2 {
}
