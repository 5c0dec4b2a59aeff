/*
 * Checks lookup order in TranscoderRegistry. A pass-through wins when the source type is
 * assignable to the target. Otherwise the first registered entry whose types accept the pair wins.
 * IllegalArgumentException is thrown when none does.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TranscoderRegistryTest {
    @Test
    public void passThroughComesFirstThenTheFirstRegisteredMatch() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder<Number, String> numbers = new Transcoder<Number, String>() { };
        Transcoder<Integer, String> integers = new Transcoder<Integer, String>() { };
        Transcoder<Integer, Object> toObject = new Transcoder<Integer, Object>() { };
        // Registration order matters here: the Number entry is registered before the more specific
        // Integer entry.
        registry.register(Integer.class, Object.class, toObject);
        registry.register(Number.class, String.class, numbers);
        registry.register(Integer.class, String.class, integers);

        // Integer is already an Object: no entry is asked, even one registered for that pair.
        assertSame(PassThroughTranscoder.get(), registry.getTranscoder(Integer.class, Object.class));
        // Number's entry accepts Integer and was registered first.
        assertSame(numbers, registry.getTranscoder(Integer.class, String.class));
        // No entry converts String to Integer, and String is no Integer, so lookup fails.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(String.class, Integer.class));
    }
}
