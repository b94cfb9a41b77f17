package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/** Keeps the fields of a report bean of the given class that hold a value. */
public class ReportPropertyFilter implements PropertyFilter {
    private final Class<?> beanClass;

    public ReportPropertyFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        return value != null && beanClass.isInstance(object);
    }
}
