package network;

import com.facebook.imagepipeline.producers.NetworkFetchState;

/* Fetches images over the network; told when a response has been read to its end */
public interface FetchClient {
    void onFetchComplete(NetworkFetchState fetchState);
}
