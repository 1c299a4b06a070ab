/*
 * Declares the creation points for I/O model objects and jobs: slots from specs; binding, loader,
 * header, stream and URL jobs; and channel wrappers and indexes from a channel source. Only the
 * three methods that parse or read input declare LoadException.
 */
package app.io;

import java.net.URL;

import app.core.engine.data.channels.ChannelSource;
import app.core.engine.data.message.Payload;
import app.core.engine.data.message.Request;
import app.core.engine.data.message.spec.SlotSpec;
import app.core.engine.data.rules.Rule;
import app.core.engine.data.source.SourceDescriptor;
import app.core.engine.data.source.StreamSource;
import app.core.engine.io.jobs.BindingJob;
import app.core.engine.io.jobs.HeaderReader;
import app.core.engine.io.jobs.Loader;
import app.core.engine.io.jobs.StreamJob;
import app.core.engine.io.jobs.UrlJob;
import app.core.engine.io.model.Channel;
import app.core.engine.io.model.Index;
import app.core.engine.io.model.Slot;

public interface Factory {
    Slot createSlot(SlotSpec slot, int ordinal);
    
    BindingJob createBinding(SourceDescriptor header);

    Document parse(Payload payload) throws LoadException;
    Loader createLoader(SourceDescriptor header);

    /**
     * readHeader and createLoader take a SourceDescriptor, while readBody takes a Request.
     */
    HeaderReader readHeader(SourceDescriptor request) throws LoadException;

    Body readBody(Request request) throws LoadException;
    
    StreamJob openStream(StreamSource source);
    UrlJob bindUrl(Rule rule, URL url);
    Channel wrapChannel(ChannelSource channel);
    Index buildIndex(ChannelSource channel);
}
