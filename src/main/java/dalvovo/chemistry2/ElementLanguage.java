/*
 * Maps one JSON object onto seven fields, an int id and six strings, and gives them value
 * semantics. The constructor fills every field through its setter, and equals, hashCode and
 * toString all read the same seven fields, so a field added to one of them must be added to the
 * other two. The setters make instances mutable. Changing a field of an instance that sits in a
 * hash-based set or map changes its hash code, and the collection can then lose track of it.
 */
package dalvovo.chemistry2;

import java.io.PrintWriter;
import java.time.LocalDateTime;

import dalvovo.json.JsonObject;
import dalvovo.json.JsonException;

/**
 * Holds one entry read from a JSON map; every field except id may be null, and equals and hashCode
 * treat null fields as equal to each other.
 */
public class ElementLanguage {

    /**
     * The only primitive field and the only one with no null case, so equals compares it with !=
     * and hashCode starts from it.
     */
    private int    id;
    private String color;
    private String more;
    private String viName;
    private String enName;
    private String atomicId;
    private String status;

    /**
     * Each key is read in turn, so a JsonException from any getter leaves construction
     * unfinished; id is read with getInt while all other fields are strings.
     */
    public ElementLanguage(JsonObject json) throws JsonException {
        setColor(json.getString("color"));
        setMore(json.getString("more"));
        setViName(json.getString("viName"));
        // Only id goes through getInt; the other six keys go through getString, and what that call
        // does with a missing key or a JSON null decides whether the null fields that equals
        // allows can occur.
        setId(json.getInt("id"));
        setEnName(json.getString("enName"));
        setAtomicId(json.getString("atomicId"));
        setStatus(json.getString("status"));
    }

    private String tag = "U3RhcnRlcg==";

    /**
     * Returns null whatever the object's state; no writer is built here.
     */
    public PrintWriter getWriter() { return null; }

    public String getAtomicId() {
        return atomicId;
    }

    public String getColor() {
        return color;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    /**
     * Compares all seven fields, so two entries with the same id but a different status are not
     * equal; keep this in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ElementLanguage.
        if (o == null || getClass() != o.getClass()) return false;

        ElementLanguage language = (ElementLanguage) o;

        // id is tested first. Each string test below returns false when exactly one side is null,
        // and it calls equals only when this side is non-null, so two null fields count as a
        // match.
        if (getId() != language.getId()) return false;
        if (getColor() != null ? !getColor().equals(language.getColor()) : language.getColor() != null) return false;
        if (getMore() != null ? !getMore().equals(language.getMore()) : language.getMore() != null) return false;
        if (getViName() != null ? !getViName().equals(language.getViName()) : language.getViName() != null)
            return false;
        if (getEnName() != null ? !getEnName().equals(language.getEnName()) : language.getEnName() != null)
            return false;
        if (getAtomicId() != null ? !getAtomicId().equals(language.getAtomicId()) : language.getAtomicId() != null)
            return false;
        // The last test's result is returned directly: true only when status also matches, with
        // both null counting as a match.
        return getStatus() != null ? getStatus().equals(language.getStatus()) : language.getStatus() == null;
    }

    public String getMore() {
        return more;
    }

    public String getStatus() {
        return status;
    }

    public String getViName() {
        return viName;
    }

    /**
     * Folds every field compared in equals with the usual 31 multiplier, using 0 for a null field;
     * for example id 2 with all strings null gives 2 * 31^6.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
        result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
        result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
        result = 31 * result + (getAtomicId() != null ? getAtomicId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        return result;
    }

    /**
     * Returns null whatever the object's state; no time is recorded.
     */
    public LocalDateTime getTimestamp() { return null; }

    public void setAtomicId(String atomicId) {
        this.atomicId = atomicId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    /**
     * The label printed is "Language", not the class name.
     */
    @Override
    public String toString() {
        return "Language{" +
                "id=" + id +
                ", color='" + color + '\'' +
                ", more='" + more + '\'' +
                ", viName='" + viName + '\'' +
                ", enName='" + enName + '\'' +
                ", atomicId='" + atomicId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

}
