/*
 * Keeps an ordered list of transcoders, each tied to a source class and a target class, and finds
 * the one to use for a requested pair. register appends an entry, and getTranscoder and
 * findTranscodableTypes scan the same list in registration order. Both lookups first check whether
 * the source can already serve as the target. All three methods synchronize on the registry
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    /**
     * Entries in the order register added them; lookups scan from the front, so an earlier entry
     * shadows a later one for the same pair.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList();

    /**
     * A target that the source type can already be assigned to gets the pass-through transcoder
     * before any entry is checked. Otherwise the first registered match wins, so registration
     * order matters.
     */
    public synchronized <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> source, Class<R> target) {
        if (target.isAssignableFrom(source)) {
            // For example, source ArrayList and target List get the pass-through transcoder even
            // when an ArrayList-to-List entry is registered.
            return PassThroughTranscoder.get();
        }
        for (TranscoderEntry<?, ?> transcoderEntry : this.transcoders) {
            if (transcoderEntry.matches(source, target)) {
                // The cast is unchecked; matches has ensured the entry accepts this source and
                // yields something assignable to the requested target.
                return (Transcoder<Z, R>) transcoderEntry.transcoder;
            }
        }
        // Reached only when neither the pass-through check nor any entry matched.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + source + " to " + target);
    }

    public synchronized <Z, R> List<Class<R>> findTranscodableTypes(Class<Z> source, Class<R> target) {
        ArrayList transcodableTypes = new ArrayList();
        // Adds target once for each matching entry, so duplicates can appear. The list is empty when
        // nothing matches.
        if (target.isAssignableFrom(source)) {
            transcodableTypes.add(target);
        } else {
            for (TranscoderEntry<?, ?> transcoderEntry : this.transcoders) {
                if (transcoderEntry.matches(source, target)) {
                    transcodableTypes.add(target);
                }
            }
        }
        return transcodableTypes;
    }

    public synchronized <Z, R> void register(Class<Z> source, Class<R> target, Transcoder<Z, R> transcoder) {
        // A repeated pair adds a second entry behind the first, and getTranscoder returns the
        // first one.
        this.transcoders.add(new TranscoderEntry<>(source, target, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> source, Class<R> target, Transcoder<Z, R> transcoder) {
            this.sourceClass = source;
            this.targetClass = target;
            this.transcoder = transcoder;
        }

        /**
         * The entry accepts subclasses of its source type. Its target must be assignable to the
         * requested type.
         */
        public boolean matches(Class<?> source, Class<?> target) {
            // Example: an entry registered for Object to String matches a request from Integer to
            // CharSequence, since Object accepts Integer and String is a CharSequence.
            return this.sourceClass.isAssignableFrom(source) && target.isAssignableFrom(this.targetClass);
        }
    }
}
