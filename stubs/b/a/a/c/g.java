/*
 * Stand-in for the short name under which the app passes greenDAO's WhereCondition: no registry
 * serves this name, so it is a de.greenrobot.dao.query.WhereCondition. b.a.a.g makes them.
 */
package b.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public interface g extends WhereCondition {

    /** Wraps a served condition under this name. */
    static g of(final WhereCondition condition) {
        return new g() {
            @Override
            public void appendTo(StringBuilder builder, String tableAlias) {
                condition.appendTo(builder, tableAlias);
            }

            @Override
            public void appendValuesTo(List<Object> values) {
                condition.appendValuesTo(values);
            }
        };
    }
}
