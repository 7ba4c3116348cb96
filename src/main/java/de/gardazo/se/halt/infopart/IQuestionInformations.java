package de.gardazo.se.halt.infopart;

import java.util.List;

/**
 * Class providing methods to read informations about common questions.
 */
public interface IQuestionInformations {
    /**
     * Get the question or the answer with id.
     *
     * @param id ID of the question.
     * @param getQuestion true for the question, false for the answer.
     * @return Text of the question or answer, empty if not found.
     */
    String getQuestionOrAnswer(String id, Boolean getQuestion);

    /**
     * Get all questions.
     *
     * @return List of questions as string
     */
    List<String> getQuestions();
}
