// Host part, not the app: pdfium-android 1.9.0 was built against the support library's ArrayMap, which an
// Android build rewrites to androidx.collection.ArrayMap (jetifier); the Maven build here does not, so this class
// takes the old name for the tests.
package android.support.v4.util;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
