package network;

import com.facebook.imagepipeline.producers.d0_2;

/* Fetches images over the network; told when a response has been read to its end */
public interface FetchClient {
    void onFetchComplete(d0_2 fetchState);
}
