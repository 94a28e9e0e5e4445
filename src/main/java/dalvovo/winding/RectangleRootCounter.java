package dalvovo.winding;

import java.util.ArrayList;
import java.util.List;

import dalvovo.algebra.GroupElement;
import dalvovo.algebra.RingElement;
import dalvovo.algebra.RingType;
import dalvovo.logging.AppLogger;
import dalvovo.logging.AppLoggerFactory;
import dalvovo.numeric.Rationalizable;
import dalvovo.poly.ComplexField;
import dalvovo.poly.ComplexNumber;
import dalvovo.poly.Polynomial;
import dalvovo.poly.PolynomialUtils;

/**
 * Count roots of analytic implicit curves in rectangular boxes.
 */
public class RectangleRootCounter<C extends RingElement<C> & Rationalizable>
extends WindingNumberCalculator<C> {
	public static final AppLogger LOG = AppLoggerFactory
			.getLogger(RectangleRootCounter.class);
	/**
	 * Read once when the class loads, so later changes to the logger level are not seen here.
	 */
	public static final boolean DEBUG =
			LOG.isDebugEnabled();
	/**
	 * @param field factory of the complex coefficients
	 */
	public RectangleRootCounter(RingType<ComplexNumber<C>> field) {
		super(field);
	}
	/**
	 * Determine number of roots of square free polynomial f in rectangle.
	 * Assumes f has no repeated roots.
	 * @param box the rectangular box
	 * @param f curve defining polynomial
	 * @return number of roots of f inside rectangle
	 * @throws WindingException if the winding number is odd
	 */
	@SuppressWarnings("unchecked")
	@Override
	public long countRoots(Box<C> box, Polynomial<ComplexNumber<C>> f)
	throws WindingException {
		// Both widths are absolute values, so neither is negative whatever the corner order.
		GroupElement dx = box.deltaReal(), dy = box.deltaImag();
		
		
		// A zero-area box has no border to wind around, so it is handled before the winding
		// number.
		if (dx.isZero() && dy.isZero()) {
			// box is a point, just check whether the point is a root
			return PolynomialUtils.evaluate(f.ring.coefficientFactory, 
							f, 
							box.getCorner1()).isZero() ? 1l : 0l;
		}
		
		// After widening, the count covers the widened box, so roots up to one unit off the
		// segment are counted too.
		if (dx.isZero() || dy.isZero()) {
			// widen the degenerate direction by one unit on each side
			// so that both dx and dy are non zero
			if (dx.isZero()) {
				ComplexNumber<C>
					c1 = box.getCorner1(),
					c3 = box.getCorner3();
				C t;
				// eps is a unit step; corner 1 moves back by it and corner 3 moves forward by it.
				ComplexNumber<C> eps = 
						new ComplexNumber<>(
						c1.field,
						t = c1.field.ring.getOne());
					c1 = c1.subtract(eps);
				c3 = c3.sum(eps);
				// withSecondCorner keeps corner 3 and sets corner 1. withFirstCorner then keeps
				// that new corner 1 and sets corner 3, so both moved corners survive.
				box = box.withSecondCorner(c1).withFirstCorner(c3);
				LOG.debug("new rectangle: {}", box.toShortString());
			}
			if (dy.isZero()) {
				ComplexNumber<C>
					c1 = box.getCorner1(),
					c3 = box.getCorner3();
				C t;
				// eps is 0 + 1i here, so only the imaginary parts move, by one.
				ComplexNumber<C> eps = 
  					new ComplexNumber<>(c1.field,
  								(C
  										)c1.field.ring.getZero(),
  								t = c1.field.ring.getOne());
				c1 = c1.subtract(eps);
				c3 = c3.sum(eps);
				box = box.withSecondCorner(c1).withFirstCorner(c3);
				LOG.debug("new rectangle: {}", box.toShortString());
			}
		}

		return windingNumber(box, f);
	}
	/**
	 * Splits the box until every returned box has winding number one. Returns an empty list for a
	 * constant or zero f and for boxes with no roots.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Box<C>> subdivide(Box<C> box, Polynomial<ComplexNumber<C>> f) 
	throws WindingException {
		ComplexField<C> field = (ComplexField<C>)f.ring.coefficientFactory;
		List<Box<C>> res = new ArrayList<>();
		
		if (f.isConstant() 
				|| f.isZero())
			// constant or zero polynomial
			return res;
		
		long cnt = windingNumber(box, f);
		
		if (cnt < 0)
			throw new RuntimeException("negative winding number "+cnt);
		
		if (cnt == 0)
			return res;
				
		// One root, so this box is final and is not split further.
		if (cnt == 1) {
			res.add(box);
			return res;
		}
		
		// With epsilon at 1/1000, the first retry puts the center 1.001 half diagonals from corner
		// 1 instead of exactly halfway.
		ComplexNumber<C>
			epsilon = field.fromInteger(1).divide(field.fromInteger(1000)),
			halfDiagonal = box.corners[3].subtract(box.corners[1]).divide(field.fromInteger(2));
		boolean go = true;
						
		while (go) {
			ComplexNumber<C> center =
					box.corners[1].sum(halfDiagonal);
			
			if (DEBUG)
				LOG.debug("new center = {}", center);
			
			// Any quadrant with an odd count throws. The catch then stretches halfDiagonal by (1 +
			// epsilon) and multiplies epsilon by (1 + field.getFactor()), so each retry moves the
			// center further from the edge that caused it.
			try {
				// subdivide into 4 rectangles
				ComplexNumber<C>[] subrect;
				subrect = copyCorners(box.corners, 4);
				// Each quadrant starts from the parent's corners, replaces three of them and
				// shares center as one corner.
				subrect[1] = new ComplexNumber<>(field, subrect[1].getRe(), center.getIm());
				subrect[2] = center;
				subrect[3] = new ComplexNumber<>(field, center.getRe(), subrect[3].getIm());
				res.addAll(subdivide(new Box<C>(subrect), f));
				// Stop once the number of boxes equals the degree of f, since no further root can
				// remain.
				if (res.size() == f.degree(0))
					break;
				
				subrect = copyCorners(box.corners, 4);
				subrect[0] = new ComplexNumber<>(field, subrect[0].getRe(), center.getIm());
				subrect[2] = new ComplexNumber<>(field, center.getRe(), subrect[2].getIm());
				subrect[3] = center;
				res.addAll(subdivide(new Box<C>(subrect), f));
				if (res.size() == f.degree(0))
					break;
				
				subrect = copyCorners(box.corners, 4);
				subrect[0] =  center;
				subrect[1] = new ComplexNumber<>(field, center.getRe(), subrect[1].getIm());
				subrect[3] = new ComplexNumber<>(field, subrect[3].getRe(), center.getIm());
				res.addAll(subdivide(new Box<C>(subrect), f));
				if (res.size() == f.degree(0))
					break;
				
				subrect = copyCorners(box.corners, 4);
				subrect[0] = new ComplexNumber<>(field, center.getRe(), subrect[0].getIm());
				subrect[1] = center;
				subrect[2] = new ComplexNumber<>(field, subrect[2].getRe(), center.getIm());
				res.addAll(subdivide(new Box<C>(subrect), f));
				
				// Reached only when all four quadrants were counted without an exception.
				go = false;
			} catch (WindingException e) {
				res.clear();
				// center too close to edge for some corner
				// stretch the offset of the center from the first corner
				halfDiagonal =
						halfDiagonal.sum(halfDiagonal.multiply(epsilon));
				// expand out epsilon
				epsilon =
						epsilon.sum(epsilon.multiply(field.getFactor()));
			}
		}

		return res;
	}
	/**
	 * Calculate variation difference of Sturm sequence for given polynomials
	 * @param a near end of interval
	 * @param b far end of interval
	 * @param p numerator of function making up Sturm sequence
	 * @param q denominator of function making up Sturm sequence
	 * @return sign variations at a minus sign variations at b
	 */
	public long sturmVariationDiff(
			C a, 
			C b,
			Polynomial<C> p, 
			Polynomial<C> q) {
		// q leads the sequence and p follows it.
		List<Polynomial<C>> sturmSeq = sturmSequence(q, p);
		if (DEBUG)
			LOG.debug("sturmSeq = {}", sturmSeq);
		List<C>
			valsAtA 
					= PolynomialUtils.evaluateAll(p.ring.coefficientFactory, sturmSeq, a),
			valsAtB 
					= PolynomialUtils.evaluateAll(p.ring.coefficientFactory, sturmSeq, b);
		
		// Zeros are skipped when counting, so a term vanishing at an end adds no change.
		long Ca = SignChanges.countSignChanges(valsAtA),
					Cb = SignChanges.countSignChanges(valsAtB);
		return Ca - Cb;
	}
	/**
	 * Compute Sturm sequence for a square free polynomial and its derivative
	 * @param f is square free numerator of function of Sturm sequence
	 * @param p is square free denominator of function of Sturm sequence
	 * @return sequence of functions corresponding to Sturm sequence for pair
	 * (f, p)
	 */
	public List<Polynomial<C>> sturmSequence(Polynomial<C> f, Polynomial<C> p){
		// A null or zero f yields an empty list, which has zero sign changes at both ends.
		List<Polynomial<C>> seq = new ArrayList<>();
		Polynomial<C> q, f1;
		
		if (f == null
				|| f.isZero())
			return seq;
		
		if (f.isConstant()) {
			// constant function
			// adding this function means that its variation sum
			// will be ignored
			seq.add(f.monic());
			return seq;
		}
		
		// The sequence is f, then p, then negated remainders, stopping before the first zero
		// remainder.
		seq.add(f);
		q = f;
		f = p;
		
		while (!f.isZero()) {
			f1 = q.remainder(f);
			f1 = f1.negate();
			seq.add(f);
			q = f;
			f = f1;
		}
		
		// q now holds the last non-zero remainder, a common factor of f and p.
		if (q.isConstant()) {
			// last non-zero remainder is constant, keep sequence as is
			return seq;
		} else {
			// divide by the last non-zero remainder
			List<Polynomial<C>> resSeq = new ArrayList<>(seq.size());
			for (Polynomial<C> g:seq) {
				// Dividing every term by it removes the common factor, so shared roots do not make
				// all terms vanish together.
				resSeq.add(g.divide(q));
			}
			return resSeq;
		}
	}
	/**
	 * Calculate winding number of fixed path around rectangle
	 * @param box the rectangular box
	 * @param f curve defining polynomial
	 * @return winding number for f around rectangle 
	 * @throws WindingException if the winding number is odd
	 */
	@SuppressWarnings("unchecked")
	public long windingNumber(Box<C> box, Polynomial<ComplexNumber<C>> f)
	throws WindingException {
		BorderPaths<C> borderPaths 
				= new BorderPaths<>(box, f);
		long cnt = 0;
		RingType ring
				= ((ComplexField)f.ring.coefficientFactory).ring;
		// Each side is parameterized from 0 to 1, and min and max are those two ends.
		C min = (C) ring.getZero(),
				 max = (C) ring.getOne();
		
		for (int i=0; i<4; i++) {
			Polynomial<C> 
				fSide = borderPaths.numeratorSide(i),
				pSide = borderPaths.denominatorSide(i);
			cnt += sturmVariationDiff(min, max, fSide, pSide);
		}
		
		// The four side counts add up to twice the winding number, so an odd total cannot be
		// halved and is reported. For example, a total of 6 gives 3 roots.
		if (cnt % 2l != 0l)
			throw new WindingException("odd winding number "+cnt);
		
		return cnt / 2l;
	}
}
