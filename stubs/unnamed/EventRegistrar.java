// Stand-in for the Google Mobile Ads SDK's registrar of a banner's event observers (not served).
package unnamed;

public interface EventRegistrar {
    void attachObserver(Observer observer);

    void attachCallbacks(Callbacks callbacks);

    /** Watches a banner view once begin() is called. */
    interface Observer {
        void begin();
    }

    /** The callbacks a banner's events go to. */
    interface Callbacks {
    }
}
