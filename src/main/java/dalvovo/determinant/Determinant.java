package dalvovo.determinant;

import java.io.Serializable;

import dalvovo.algorithm.Algorithm;
import dalvovo.algorithm.BasicStrategy;
import dalvovo.algorithm.DefaultStrategy;
import dalvovo.algorithm.Strategy;
import dalvovo.arith.IntegerRing;
import dalvovo.factory.AlgorithmFactory;
import dalvovo.logging.Logger;
import dalvovo.logging.LoggerFactory;
import dalvovo.poly.PolynomialRing;
import dalvovo.ring.Ring;
import dalvovo.structure.RingElement;
import dalvovo.structure.RingType;

/**
 * Selects the algorithm and strategy used for a ring.
 * <p>
 * Without a strategy a basic one is used; the algorithm is then chosen
 * lazily from the ring's type.
 *
 * @param <C>
 *            the type of the ring elements
 */
public class Determinant<C extends RingElement<C>> implements Serializable {

	/**
	 * Shared by every instance; messages here only warn and never change the chosen algorithm.
	 */
	public final static Logger LOG = LoggerFactory.getLogger(Determinant.class);

	public final Ring<C> ring;

	public Algorithm<C> algorithm;

	public final Strategy<C> strategy;


	/**
	 * Always throws, so no instance can exist without a ring.
	 */
	public Determinant() {
		throw new IllegalArgumentException("do not use this constructor");
	}

	public Determinant(final Ring<C> ring) {
		this(ring, null);
	}

	public Determinant(final Ring<C> ring, final Algorithm<C> alg) {
		this(ring, alg, null);
	}

	/**
	 * Ring must be non-null. With no strategy a BasicStrategy is stored and alg is kept as given,
	 * even null; with a strategy and no alg the algorithm is built at once from ring.type.
	 */
	public Determinant(final Ring<C> ring, final Algorithm<C> alg, final Strategy<C> strategy) {
		if (ring == null) {
			throw new IllegalArgumentException("ring may not be null");
		}
		this.ring = ring;
		Strategy<C> ini;
		Algorithm<C> chosen = alg;
		if (strategy == null) {
			ini = new BasicStrategy<>();
		} else {
			ini = strategy;
			if (alg == null) {
				chosen = AlgorithmFactory.createWithStrategy(ring.type, strategy);
			}
		}
		// May still be null here; getAlgorithm fills it on first use.
		this.algorithm = chosen;
		this.strategy = ini;
	}

	/**
	 * A modest generic factory method to reduce the cosmetic burden arising
	 * from the Java implementation of Generics, as declared in next code.
	 * 
	 * <pre>
	 * Determinant&lt;T&gt; d = Determinant.of(ring);
	 * </pre>
	 */
	public static <C extends RingElement<C>> Determinant<C> of(Ring<C> ring) {
		return new Determinant<>(ring);
	}

	/**
	 * Lazily builds and caches the algorithm on the first call. strategy is never null after
	 * construction, so the createWithStrategy branch is the one taken.
	 */
	public Algorithm<C> getAlgorithm() {
		if (algorithm == null) {
			if (this.strategy == null) {
				algorithm = AlgorithmFactory.create(ring.type);
			} else {
				algorithm = AlgorithmFactory.createWithStrategy(ring.type, strategy);
			}
		}
		return algorithm;
	}

	/**
	 * Determine an implementation with fraction-free algorithms.
	 * 
	 * @return alternate instance, or {@code this}
	 */
	public Determinant<C> fractionFree() {
		// A non-null algorithm here means an earlier choice that the returned instance replaces,
		// so this only warns.
		if (this.algorithm != null) {
			LOG.warn("selected algorithm ignored: {}, use fractionFree before other requests",
				"" + algorithm);
		}
		RingType<C> copy = ring.type;
		if (copy instanceof IntegerRing) {
			IntegerRing integerRing = (IntegerRing) copy;
			// The strategy is cast through the raw type to match the integer factory signature; it
			// is passed on unchanged.
			Algorithm alg2 = AlgorithmFactory.createForIntegers(integerRing, AlgorithmFactory.Method.ffgb,
				(Strategy<IntegerRing>) (Strategy) strategy);
			// Returns a new instance; this one keeps its old algorithm.
			return new Determinant<>(this.ring, alg2, this.strategy);
		} else if (copy instanceof PolynomialRing) {
			PolynomialRing polyRing = (PolynomialRing) copy;
			Algorithm alg = AlgorithmFactory.createForPolynomials(polyRing,
					AlgorithmFactory.Method.ffgb, strategy);
			return new Determinant<>(this.ring, alg, this.strategy);
		} else {
			// For other ring types no alternate exists and the receiver itself is returned.
			LOG.warn("no fraction free algorithm implemented for {}", ring);
		}
		return this;
	}

	/**
	 * Keeps the current algorithm, possibly null, but swaps in a fresh DefaultStrategy.
	 */
	public Determinant<C> withNewStrategy() {
		return new Determinant<C>(ring, algorithm, new DefaultStrategy());
	}

	@Override
	public String toString() {
		// The buffer starts with a single space, so the result always begins with " ".
		StringBuffer sb = new StringBuffer(" ");
		if (algorithm != null) {
			sb.append(algorithm.toString());
			sb.append(" for ");
		}
		sb.append(ring.toString());
		if (strategy != null) {
			sb.append(" strategy=");
			sb.append(strategy.toString());
		}
		return sb.toString();
	}
	
}
