package models;

/**
 * One question-bank entry read from the assets.
 */
public class QuestionItem {
    public String imageUrl;
    public String question;
    public String answer;

    /**
     * The three values are stored as given; none is checked for null or empty.
     */
    public QuestionItem(String imageUrl, String question, String answer) {
        this.imageUrl = imageUrl;
        this.question = question;
        this.answer = answer;
    }
}
