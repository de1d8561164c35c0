/*
 * Immutable value for one help entry: an identifying key, the question and answer text, and an
 * image resource id where 0 means none.
 */
package app.helpcontent;

import java.util.Objects;

public final class HelpContentItem {

    public final int key;
    public final String question;
    public final String answer;
    public final int image;

    public HelpContentItem(int key, String question, String answer, int image) {
        this.key = key;
        this.question = question;
        this.answer = answer;
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HelpContentItem)) return false;

        HelpContentItem that = (HelpContentItem) o;

        // Equality covers all four fields; the diff callback relies on this to detect changed
        // content.
        if (key != that.key) return false;
        if (!Objects.equals(question, that.question)) return false;
        if (!Objects.equals(answer, that.answer)) return false;
        return image == that.image;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with multiplier 31; for key 1, image 0 and string hashes q and a this
        // gives ((31+q)*31+a)*31.
        int result = key;
        result = 31 * result + question.hashCode();
        result = 31 * result + answer.hashCode();
        result = 31 * result + image;
        return result;
    }

    @Override
    public String toString() {
        return "HelpContentItem(key=" + key + ", question=" + question + ", answer=" + answer + ", image=" + image + ')';
    }
}
