/*
 * Abstract holder for static references shared by all subclasses, plus two per-instance fields;
 * nothing shown assigns them, so all start out null.
 */
package dalvovo.resources2;

import dalvovo.adapter2.MenuItem2;
import dalvovo.calculator2.TableController;
import dalvovo.editors.ItemAdapter;
import dalvovo.formula.FormulaImageLoader;

abstract class SharedContext
{
  static TableController sharedLogger;
  static Math mathHelper;
  static FormulaImageLoader sharedConfig;
  static ItemAdapter sharedRegistry;
  private MenuItem2 sessionHolder;
  private System systemClock;

  public SharedContext()
  {
    
  }
}
