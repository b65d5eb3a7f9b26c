/*
 * Immutable value holding a window, per-log-source metrics, global metrics and a client id, which
 * it can serialize to protobuf bytes. Instances come from the nested Builder: newBuilder starts
 * one with defaults, the setters and addLogSourceMetrics fill it and return the builder for
 * chaining, and build hands the fields to the constructor. The annotations on the getters give
 * each field its protobuf tag, and three of them also an encoding name.
 */
package app.metrics;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import app.encoding.ProtoEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMetrics {


  /**
   * Package-private, so code outside the package gets instances through Builder.build; it stores
   * its arguments as given.
   */
  ClientMetrics(
      WindowInfo window,
      List<LogSourceMetrics> logSourceMetrics,
      GlobalMetrics globalMetrics,
      String clientId) {
    this.window = window;
    this.logSourceMetrics = logSourceMetrics;
    this.globalMetrics = globalMetrics;
    this.clientId = clientId;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Built with every builder default: null window and global metrics, no log source entries and an
   * empty client id.
   */
  private static final ClientMetrics DEFAULT_INSTANCE =
          newBuilder().build();

  private final WindowInfo window;
  @Encodable.Field(name = "window")
  @Protobuf(tag = 1)
  public WindowInfo getWindow() {
    return window;
  }

  private final List<LogSourceMetrics> logSourceMetrics;
  @Encodable.Field(name = "logSourceMetrics")
  @Protobuf(tag = 2)
  public List<LogSourceMetrics> getLogSourceMetrics() {
    return logSourceMetrics;
  }

  private final GlobalMetrics globalMetrics;
  @Encodable.Field(name = "globalMetrics")
  @Protobuf(tag = 3)
  public GlobalMetrics getGlobalMetrics() {
    return globalMetrics;
  }

  private final String clientId;
  @Protobuf(tag = 4)
  public String getClientId() {
    return clientId;
  }

  /**
   * Serializes this instance through ProtoEncoder.encode and returns the resulting bytes.
   */
  public byte[] toProtoBytes() {
    return ProtoEncoder.encode(this);
  }

  public static final class Builder {
    private WindowInfo window = null;
    /**
     * Starts empty and grows with each addLogSourceMetrics call; duplicates and null values are
     * appended as given.
     */
    private List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();
    private GlobalMetrics globalMetrics = null;
    private String clientId = "";

    Builder() {}

    public Builder setWindow(WindowInfo window) {
      this.window = window;
      return this;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate entries in call order.
     */
    public Builder addLogSourceMetrics(LogSourceMetrics value) {
      this.logSourceMetrics.add(value);
      return this;
    }

    public Builder setGlobalMetrics(GlobalMetrics globalMetrics) {
      this.globalMetrics = globalMetrics;
      return this;
    }

    public Builder setClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public ClientMetrics build() {
      // Wraps the builder's own list without copying it, so entries added to this builder after
      // build also appear in instances already built, while callers cannot modify the list through
      // the result.
      return new ClientMetrics(window, Collections.unmodifiableList(logSourceMetrics), globalMetrics, clientId);
    }
  }
}
