/*
 * Turns a list into a Base64 string by Java serialization, and back again. Every element must be
 * Serializable, or writeObject throws NotSerializableException.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class SerializeUtils {

    public static String encodeList(List list) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(list);
        // Base64.DEFAULT inserts line breaks into long output and ends it with a newline;
        // decodeList reads it back with the same flag.
        String imageEncoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return imageEncoded;
    }

    public static List<String> decodeList(String imageEncoded)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        byte imageBytes[] = Base64.decode(imageEncoded.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast checks only that the object is a List; elements are not checked to be Strings
        // until a caller uses them.
        List list = (List) ois.readObject();
        ois.close();
        return list;

    }

}
