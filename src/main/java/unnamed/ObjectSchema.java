/*
 * Per-type message operations that take messages as plain Objects: write, parse the bytes between
 * offset and limit, create, clear, copy, compare, hash and size.
 */
package unnamed;

public interface ObjectSchema<T> {
   void writeTo(Object message, SchemaWriter writer);

   void parseFrom(Object message, byte[] data, int offset, int limit, DecodeContext context) throws MalformedDataException;

   boolean isInitialized(Object message);

   int hashOf(Object message);

   boolean matches(Object message, Object other);

   int sizeOf(Object message);

   Object create();

   void clear(Object message);

   void copyInto(Object message, Object other);
}
