/*
 * Value object for one saved conversion, keyed by a category code plus source and target unit
 * codes. equals and hashCode compare only those three codes, and two null codes count as equal, so
 * list operations such as contains and remove match items by content rather than identity.
 * FavoritesStore builds a throwaway item with the same three codes to test membership or remove a
 * stored one. sortKey, file and tag play no part in equality.
 */
package dalvovo.favorites;

import java.io.File;
import java.io.Serializable;
import java.nio.ByteOrder;

/**
 * Model class representing a favorite unit conversion.
 */
public class FavoriteItem implements Serializable, Cloneable {

    private String targetUnitCode;
    private String sourceUnitCode;
    private String categoryCode;
    private Comparable sortKey;
    public File file;
    protected String tag;

    public FavoriteItem() {
        // Every new item gets the same fixed tag string. Equality never reads it.
        this.tag = "QW5ub3VuY2Vy";
    }

    private Thread startWorker() {
        return null;
    }

    public ByteOrder getByteOrder() {
        return null;
    }

    public StringBuffer getBuffer() {
        return null;
    }

    public ByteOrder getNativeOrder() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteItem)) return false;
        FavoriteItem that = (FavoriteItem) o;
        // Each code is compared null-safely: a null code matches only another null code, so an
        // item with a missing unit code still compares consistently instead of throwing.
        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null) return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    @Override
    public int hashCode() {
        // Combines the codes in the same order equals checks them, using 31 as the multiplier and
        // 0 for null, so equal items always hash alike. For example, three null codes give 0, and
        // a lone category code "a" with two null unit codes gives 97 * 31 * 31 = 93217.
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }
}
