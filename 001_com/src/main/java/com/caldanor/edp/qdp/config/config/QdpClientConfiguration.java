/*
 * Wraps an Ignite thin-client ClientConfiguration and mirrors each setting in a field. Each setter
 * stores its value and writes it through to the wrapped object at once. iniConfig copies every
 * field across again, and the address list reaches the wrapped object only there. Addresses are
 * built by adding the current port to each host, so the port must be set before setAddressStrs
 * runs.
 */
package com.caldanor.edp.qdp.config.config;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import org.apache.ignite.configuration.ClientConfiguration;

/**
 * Thin client configuration
 *
 */

public class QdpClientConfiguration {
  /**
   * Not serialized to JSON; getClientConf hands out this live instance, which holds whatever the
   * setters and iniConfig have written.
   */
  @JsonIgnore
  private ClientConfiguration clientConf = new ClientConfiguration();
  public ClientConfiguration getClientConf() {
    return clientConf;
  }
  // List of addresses to connect to
  private String[] addressStrs = { "127.0.0.1:10800" };

  // Reconnect throttling period
  private long reconnectThrottlingPeriod = 30 * 1000L;

  public long getReconnectThrottlingPeriod() {
    return reconnectThrottlingPeriod;
  }

  /**
   * Like the other setters here, it updates the field and the wrapped config together, so a value
   * bound before iniConfig already takes effect.
   */
  public void setReconnectThrottlingPeriod(long reconnectThrottlingPeriod) {

    this.reconnectThrottlingPeriod = reconnectThrottlingPeriod;
    clientConf.setReconnectThrottlingPeriod(reconnectThrottlingPeriod);
  }

  // Reconnect throttling retries
  private int reconnectThrottlingRetries = 3;

  public int getReconnectThrottlingRetries() {
    return reconnectThrottlingRetries;
  }

  public void setReconnectThrottlingRetries(int reconnectThrottlingRetries) {

    this.reconnectThrottlingRetries = reconnectThrottlingRetries;
    clientConf.setReconnectThrottlingRetries(reconnectThrottlingRetries);
  }

  // Send buffer size
  private int sendBufferSize = 32768;
  public int getSendBufferSize() {
    return sendBufferSize;
  }

  public void setSendBufferSize(int sendBufferSize) {
    this.sendBufferSize = sendBufferSize;
    clientConf.setSendBufferSize(sendBufferSize);
  }


  // Receive buffer size
  private int receiveBufferSize = 32768;
  public int getReceiveBufferSize() {
    return receiveBufferSize;
  }

  public void setReceiveBufferSize(int receiveBufferSize) {
    this.receiveBufferSize = receiveBufferSize;
    clientConf.setReceiveBufferSize(receiveBufferSize);
  }

  // Socket timeout
  private int timeout = 0;
  public int getTimeout() {
    return timeout;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
    clientConf.setTimeout(timeout);
  }

  // Authentication username
  private String userName;
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
    clientConf.setUserName(userName);
  }

  // Authentication password
  private String userPwd;
  public String getUserPwd() {
    return userPwd;
  }

  public void setUserPwd(String userPwd) {
    this.userPwd = userPwd;
    clientConf.setUserPassword(userPwd);
  }

  /**
   * Read only inside setAddressStrs; changing it later leaves addresses that were already built
   * unchanged.
   */
  private int port = 10800;
  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  /**
   * Returns the internal array itself, so changes a caller makes to its elements are carried into
   * the next iniConfig.
   */
  public String[] getDddressStrs() {
    return addressStrs;
  }

  public void setAddressStrs(List<String> address) {
    if (address != null && address.size() > 0) {
      addressStrs = new String[address.size()];
      for (int i = 0; i < address.size(); i++) {
        addressStrs[i] = address.get(i)+":"+port;
      }
    }
  }

  /**
   * Pushes all fields, including the addresses that no setter passes on, so call it after
   * setAddressStrs; running it twice only writes the same values again.
   */
  public void iniConfig()
  {
    clientConf.setReconnectThrottlingPeriod(reconnectThrottlingPeriod);
    clientConf.setReconnectThrottlingRetries(reconnectThrottlingRetries);
    clientConf.setSendBufferSize(sendBufferSize);
    clientConf.setReceiveBufferSize(receiveBufferSize);
    clientConf.setTimeout(timeout);
    clientConf.setUserName(userName);
    clientConf.setUserPassword(userPwd);
    clientConf.setAddresses(addressStrs);
  }
}
