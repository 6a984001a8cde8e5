/*
 * Loads the full schema by reflection and leaves fullSchema null if any exception occurs;
 * liteSchema is always created.
 */
package app.settings;

public final class SchemaHolder {
    public static final SchemaBase fullSchema;
    public static final SchemaBase liteSchema;
    
    static {
        SchemaBase schema = null;
        try {
            final Class<?> forName = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (SchemaBase)forName.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (Exception ex) {}
        fullSchema = schema;
        liteSchema = new LiteSchema();
    }
}
