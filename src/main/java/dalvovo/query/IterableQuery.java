/*
 * Builds lazy queries over an Iterable as a chain of nodes, each holding its parent. Calling plan
 * walks from the outermost node back to the source, which starts a fresh Pipeline. Each mapping
 * node on the way out appends its step, so steps run in the order they were added. fold then
 * pushes every source element through those steps with foldSteps and combines the results with the
 * given function.
 */
package dalvovo.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import dalvovo.collection.Traversable;
import dalvovo.collection.TraversableIterator;
import dalvovo.function.BinaryFunction;
import dalvovo.function.UnaryFunction;

public abstract class IterableQuery<A> implements Traversable<A> {
  /**
   * Sentinel a mapper may return to stop the whole fold at once, keeping the accumulator built so
   * far.
   */
  public static final Object SKIP = new Object();
  /**
   * Shared by every empty() call and by of(null).
   */
  public static final IterableQuery EMPTY = new IterableSource(Collections.EMPTY_LIST);
  public final IterableQuery parent;

  public abstract static class Step {
    public UnaryFunction mapper = null;
    public UnaryFunction<Object, Iterable> flatMapper = null;
    public UnaryFunction<Object, Boolean> filter = null;

    public static final class TransformStep extends Step {
      public TransformStep(UnaryFunction function) {
        this.mapper = function;
      }
    }
  }

  public static class Pipeline implements Iterable {
    public final Pipeline parent;
    public final Iterable source;
    public final List<Step> steps = new ArrayList();

    public Pipeline(Pipeline pipeline, Iterable iterable) {
      this.parent = pipeline;
      this.source = iterable;
    }

    public Step[] toArray() {
      return (Step[]) this.steps.toArray(new Step[0]);
    }

    @Override
    public Iterator iterator() {
      return this.source.iterator();
    }
  }

  public static final class IterableSource<T> extends IterableQuery<T> {
    public final Iterable<? extends T> items;

    public IterableSource(Iterable<? extends T> iterable) {
      super(null);
      this.items = iterable;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof IterableSource)) {
        return false;
      }
      return Objects.equals(this.items, ((IterableSource) obj).items);
    }

    @Override
    public int hashCode() {
      return Traversable.hashOf(this);
    }

    @Override
    public Pipeline plan() {
      // A new Pipeline is made on each call, so steps appended by mapping nodes never carry over
      // between folds.
      return new Pipeline(null, this.items);
    }

    @Override
    public TraversableIterator<T> iterator() {
      return super.iterator();
    }
  }

  public static final class MappedQuery<T, U> extends IterableQuery<U> {
    public final UnaryFunction<? super T, ? extends U> function;

    public MappedQuery(IterableQuery<T> iterableQuery, UnaryFunction<? super T, ? extends U> function) {
      super(iterableQuery);
      this.function = function;
    }

    @Override
    public Pipeline plan() {
      Pipeline plan = this.parent.plan();
      // Example: of([1,2,3]).map(x->x*2).map(x->x+1) plans the steps [*2, +1]; folding with
      // addition from 0 yields 3+5+7 = 15.
      plan.steps.add(new Step.TransformStep(this.function));
      return plan;
    }

    @Override
    public TraversableIterator<U> iterator() {
      return super.iterator();
    }
  }

  public abstract Pipeline plan();

  public IterableQuery(IterableQuery iterableQuery) {
    this.parent = iterableQuery;
  }

  public static <T> IterableQuery<T> empty() {
    return EMPTY;
  }

  public static <T> IterableQuery<T> of(Iterable<? extends T> iterable) {
    if (iterable == null) {
      return empty();
    }
    return new IterableSource(iterable);
  }

  // Runs each element through the steps from index i on and folds the results into h.
  // A filtered-out element is skipped; a mapper result of SKIP ends the fold.
  public static <H> H foldSteps(Iterable iterable, Step[] stepArr, int i, H h, BinaryFunction cVar) {
    elements:
    for (Object next : iterable) {
      // The filter is checked before the mapper in the same step, so a step that has both tests
      // the unmapped value.
      for (int i2 = i; i2 < stepArr.length; i2++) {
        Step step = stepArr[i2];
        UnaryFunction<Object, Boolean> filter = step.filter;
        if (filter != null && !filter.apply(next).booleanValue()) {
          continue elements;
        }
        UnaryFunction mapper = step.mapper;
        if (mapper != null) {
          next = mapper.apply(next);
          if (next == SKIP) {
            return h;
          }
        } else {
          UnaryFunction<Object, Iterable> flatMapper = step.flatMapper;
          if (flatMapper != null) {
            Iterable iterable2 = flatMapper.apply(next);
            // Advancing the index first makes the remaining steps apply to each inner element, and
            // the outer element itself is not combined. A SKIP inside the recursive call returns
            // only from that call, so the outer loop goes on with the next element.
            i2++;
            h = foldSteps(iterable2, stepArr, i2, h, cVar);
            continue elements;
          }
        }
      }
      h = (H) cVar.apply(h, next);
    }
    return h;
  }

  public <B> IterableQuery<B> map(UnaryFunction<? super A, ? extends B> function) {
    return new MappedQuery(this, function);
  }

  @Override
  public <B> B fold(B b, BinaryFunction<? super B, ? super A, B> cVar) {
    Pipeline plan = plan();
    // Starting at step index 0 applies the full plan; iterating the Pipeline itself yields the
    // source's elements.
    return (B) foldSteps(plan, plan.toArray(), 0, b, cVar);
  }

  @Override
  public TraversableIterator<A> iterator() {
    return materialize().iterator();
  }
}
