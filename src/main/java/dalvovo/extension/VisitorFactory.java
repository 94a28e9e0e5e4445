/*
 * Builds a node visitor for the evaluation context it is given.
 */
package dalvovo.extension;

import dalvovo.runtime.EvalContext;

public interface VisitorFactory {

  NodeVisitor createVisitor(EvalContext context);
}
