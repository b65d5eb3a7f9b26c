package quiz;

import android.content.Context;

/**
 * Builds the factory of quiz question views on the given context.
 */
public final class QuizQuestionFactoryCreator {
  private QuizQuestionFactoryCreator() {
  }

  public static QuizQuestionFactory create(Context context) {
    return new QuizQuestionFactory(context);
  }
}
