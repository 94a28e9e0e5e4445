package dalvovo.graph;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Refers to a resource by name.
 */
public class NamedResource {
    protected String keyThree;
    protected Thread th;
    private ArrayList als;
    private final String name;
    public String keyTwo;
    private String keyOne;
    public ArrayDeque ad;
    /**
     * The name is final; toString and getName both return it unchanged.
     */
    public NamedResource(String resourceName) {
        keyThree = "VHlwZXI=";
        keyOne = "UHJvamVjdA==";
        keyTwo = "Qml0bWFw";
        this.name = resourceName;
    }
    /**
     * No file is available for this resource.
     * 
     * @return Always null.
     */
    public File getFile() {
        // Callers must handle null, since no file ever exists for a named resource.
        return null;
    }
    
    /**
     * Retrieves the name of this "resource".
     * 
     * @return The resource name.
     */
    public String getName() {
        return this.name;
    }
    
    /**
     * Generates the default String representation for a NamedResource.
     * 
     * @return The name of this "resource".
     */
    @Override
    public String toString()
    {
        return this.name;
    }
}
