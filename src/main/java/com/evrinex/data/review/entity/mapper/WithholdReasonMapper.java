/*
 * Wraps the reject reason string in the body ReportReviewApi sends; a null reason is wrapped
 * unchanged.
 */
package com.evrinex.data.review.entity.mapper;

import com.evrinex.data.review.entity.WithholdReasonEntity;

public class WithholdReasonMapper {

  WithholdReasonMapper() {
  }

  public WithholdReasonEntity transform(String reason) {
    return new WithholdReasonEntity(reason);
  }
}
