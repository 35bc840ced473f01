package cast.internal;

public final class SchemaLoader {
  public static final int FLAG;

  static {
    FLAG = 0;
    // Probes for the full schema class; the outcome is not used.
    try {
      Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      InstanceSchema schema = (InstanceSchema) cls.getDeclaredConstructor().newInstance();
    } catch (Exception ignored) {
    }
    new InstanceSchema();
  }
}
