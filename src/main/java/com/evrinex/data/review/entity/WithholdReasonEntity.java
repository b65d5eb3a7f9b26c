package com.evrinex.data.review.entity;

/**
 * Body of the reject transition: the reason the manager gives the author.
 */
public class WithholdReasonEntity {

  private final String reason;

  public WithholdReasonEntity(String reason) {
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }
}
