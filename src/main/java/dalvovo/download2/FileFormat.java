/*
 * Lists the supported download formats. Each carries an extension that toString returns and that
 * tempFileName appends to ".temp", so ZIP gives ".temp.zip".
 */
package dalvovo.download2;

public enum FileFormat {
  JSON(".json"),
  ZIP(".zip");

  FileFormat(String extension) {
    this.extension = extension;
  }

  public String tempFileName() {
    return ".temp" + extension;
  }

  public final String extension;

  @Override
  public String toString() {
    return extension;
  }
}
