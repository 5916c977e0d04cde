/*
 * Abstract element type that bounds what ItemAdapter binds into its rows.
 */
package data.model;

public abstract class ListItem {


    public ListItem() {
        super();
    }

}
