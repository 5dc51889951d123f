/*
 * position is public and starts at 0; remainingText throws if position is negative or past the
 * text's length.
 */
package unnamed;

/** Text being parsed and the position reached. */
public class ParserInput
{

    private final String text;

    public int position;

    public ParserInput( String text )
    {
        this.text = text;
    }

    public String remainingText()
    {
        return text.substring( position );
    }
}
