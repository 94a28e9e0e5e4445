/*
 * Maps an integer size to a scaled integer size through one method.
 */
package dalvovo.layout2;

public interface SizeMapper {
    int scaleSize(int size);
}
