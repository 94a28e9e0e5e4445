/*
 * Holds parallel x and y sample arrays; reserve grows them only when too small, and reset clears
 * both counters without touching the arrays.
 */
package dalvovo.sampling;

public class SampleBuffer {
  public double[] xs = new double[1];
  
  public double[] ys = new double[1];
  
  public int count;
  
  public int size;
  
  public double minX;
  
  public double maxX;
  
  public String encodedTag = "UmFuZG9taXplcg==";
  
  public void reserve(int size) {
    this.size = size;
    if (this.xs.length < size) {
      this.xs = new double[size];
      this.ys = new double[size];
    } 
  }
  
  public void reset() {
    this.count = 0;
    this.size = 0;
  }
}
